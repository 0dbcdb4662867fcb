/*
 * Holds the fixed content of the adhkar and du'a lists as public instance arrays, one group per
 * list under a shared name stem: the texts, then <stem>repe, <stem>Sound and <stem>numbertotal.
 * Within a group all four arrays have the same length and are read by the same item index.
 * numberRepImages turns a repe value into a number image, and numberImages does the same for a
 * numbertotal value. Nothing here checks the arrays against each other, so lengths and value
 * ranges stay in step only as long as edits keep them so.
 */
package com.application.qisasalanbiya;

/**
 * The adhkar and du'a lists that the readers step through. For each list the four arrays run in
 * parallel, one entry per item: the text, how often it is said, its sound, and the index into
 * numberImages of the image that shows the list's total.
 */
public class ResourcePool {

    /**
     * Each key's value is exactly its list's field stem (ADKAR1 is "adkar1", matching adkar1,
     * adkar1repe, adkar1Sound, adkar1numbertotal), so renaming a field without its key, or the
     * reverse, breaks that match.
     */
    public static final String ADKAR1 = "adkar1";
    public static final String ADKAR2 = "adkar2";
    public static final String ADKAR3 = "adkar3";
    public static final String ADKAR4 = "adkar4";
    public static final String ADKAR5 = "adkar5";
    public static final String ADKAR6 = "adkar6";
    public static final String ADKAR7 = "adkar7";

    /**
     * The twelve du'a keys follow the same rule: DOAA1 through DOAA12 match the fields doaa1
     * through doaa12.
     */
    public static final String DOAA1 = "doaa1";
    public static final String DOAA2 = "doaa2";
    public static final String DOAA3 = "doaa3";
    public static final String DOAA4 = "doaa4";
    public static final String DOAA5 = "doaa5";
    public static final String DOAA6 = "doaa6";
    public static final String DOAA7 = "doaa7";
    public static final String DOAA8 = "doaa8";
    public static final String DOAA9 = "doaa9";
    public static final String DOAA10 = "doaa10";
    public static final String DOAA11 = "doaa11";
    public static final String DOAA12 = "doaa12";

    /** Item numbers: entry i shows i + 1. */
    public int[] numberImages = {R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4,
            R.drawable.num5};

    /** Repetition values: entry v shows v. */
    public int[] numberRepImages = {R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3,
            R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8,
            R.drawable.num9, R.drawable.num10, R.drawable.num11, R.drawable.num12, R.drawable.num13,
            R.drawable.num14, R.drawable.num15, R.drawable.num16, R.drawable.num17, R.drawable.num18,
            R.drawable.num19, R.drawable.num20, R.drawable.num21, R.drawable.num22, R.drawable.num23,
            R.drawable.num24, R.drawable.num25, R.drawable.num26, R.drawable.num27, R.drawable.num28,
            R.drawable.num29, R.drawable.num30, R.drawable.num31, R.drawable.num32, R.drawable.num33,
            R.drawable.num34, R.drawable.num35, R.drawable.num36, R.drawable.num37, R.drawable.num38,
            R.drawable.num39, R.drawable.num40, R.drawable.num41, R.drawable.num42, R.drawable.num43,
            R.drawable.num44, R.drawable.num45, R.drawable.num46, R.drawable.num47, R.drawable.num48,
            R.drawable.num49, R.drawable.num50, R.drawable.num51, R.drawable.num52, R.drawable.num53,
            R.drawable.num54, R.drawable.num55, R.drawable.num56, R.drawable.num57, R.drawable.num58,
            R.drawable.num59, R.drawable.num60, R.drawable.num61, R.drawable.num62, R.drawable.num63,
            R.drawable.num64, R.drawable.num65, R.drawable.num66, R.drawable.num67, R.drawable.num68,
            R.drawable.num69, R.drawable.num70, R.drawable.num71, R.drawable.num72, R.drawable.num73,
            R.drawable.num74, R.drawable.num75, R.drawable.num76, R.drawable.num77, R.drawable.num78,
            R.drawable.num79, R.drawable.num80, R.drawable.num81, R.drawable.num82, R.drawable.num83,
            R.drawable.num84, R.drawable.num85, R.drawable.num86, R.drawable.num87, R.drawable.num88,
            R.drawable.num89, R.drawable.num90, R.drawable.num91, R.drawable.num92, R.drawable.num93,
            R.drawable.num94, R.drawable.num95, R.drawable.num96, R.drawable.num97, R.drawable.num98,
            R.drawable.num99, R.drawable.num100};

    // ADKAR1: morning
    public String[] adkar1 = {
            "اللهم بك أصبحنا، وبك أمسينا، وبك نحيا، وبك نموت، وإليك النشور",
            "بسم الله الذي لا يضر مع اسمه شيء في الأرض ولا في السماء وهو السميع العليم",
            "رضيت بالله ربا، وبالإسلام دينا، وبمحمد صلى الله عليه وسلم نبيا",
            "حسبي الله لا إله إلا هو عليه توكلت وهو رب العرش العظيم",
            "سبحان الله وبحمده"};
    /**
     * Repetition counts index numberRepImages directly, so each must lie in 0..100. The 100 here
     * is the largest allowed value and picks the last entry, num100, while 7 picks num7.
     */
    public int[] adkar1repe = {1, 3, 3, 7, 100};
    /**
     * Clip ids are named list_position with positions counted from 1, so adkar1_1 belongs to item
     * index 0. Reordering the texts means reordering these ids and the counts in the same way.
     */
    public int[] adkar1Sound = {R.raw.adkar1_1, R.raw.adkar1_2, R.raw.adkar1_3, R.raw.adkar1_4, R.raw.adkar1_5};
    /**
     * Every entry is one less than the list length: five items give 4, and numberImages[4] is
     * num5. numberImages has only five entries, so a list of six or more items would need more
     * images there before its total could be shown.
     */
    public int[] adkar1numbertotal = {4, 4, 4, 4, 4};

    // ADKAR2: evening
    public String[] adkar2 = {
            "اللهم بك أمسينا، وبك أصبحنا، وبك نحيا، وبك نموت، وإليك المصير",
            "أعوذ بكلمات الله التامات من شر ما خلق",
            "بسم الله الذي لا يضر مع اسمه شيء في الأرض ولا في السماء وهو السميع العليم",
            "رضيت بالله ربا، وبالإسلام دينا، وبمحمد صلى الله عليه وسلم نبيا",
            "حسبي الله لا إله إلا هو عليه توكلت وهو رب العرش العظيم"};
    /**
     * Items 2 to 4 here repeat the texts of adkar1 items 1 to 3 with the same counts 3, 3, 7. Each
     * list keeps its own copy and its own clips, so editing one does not change the other.
     */
    public int[] adkar2repe = {1, 3, 3, 3, 7};
    public int[] adkar2Sound = {R.raw.adkar2_1, R.raw.adkar2_2, R.raw.adkar2_3, R.raw.adkar2_4, R.raw.adkar2_5};
    public int[] adkar2numbertotal = {4, 4, 4, 4, 4};

    // ADKAR3: before sleep
    public String[] adkar3 = {
            "باسمك اللهم أموت وأحيا",
            "سبحان الله",
            "الحمد لله",
            "الله أكبر"};
    /**
     * After the single opening item, the counts 33, 33 and 34 add up to 100, and each one stays
     * within the range numberRepImages covers.
     */
    public int[] adkar3repe = {1, 33, 33, 34};
    public int[] adkar3Sound = {R.raw.adkar3_1, R.raw.adkar3_2, R.raw.adkar3_3, R.raw.adkar3_4};
    /**
     * Four items give total index 3, which selects num4.
     */
    public int[] adkar3numbertotal = {3, 3, 3, 3};

    // ADKAR4: on waking
    public String[] adkar4 = {
            "الحمد لله الذي أحيانا بعد ما أماتنا وإليه النشور",
            "الحمد لله الذي عافاني في جسدي، ورد علي روحي، وأذن لي بذكره"};
    /**
     * Both items are said once, so both look up numberRepImages[1], which is num1.
     */
    public int[] adkar4repe = {1, 1};
    public int[] adkar4Sound = {R.raw.adkar4_1, R.raw.adkar4_2};
    /**
     * Two items give total index 1, which picks num2.
     */
    public int[] adkar4numbertotal = {1, 1};

    // ADKAR5: after the prayer
    public String[] adkar5 = {
            "أستغفر الله",
            "اللهم أنت السلام، ومنك السلام، تباركت يا ذا الجلال والإكرام",
            "سبحان الله",
            "الحمد لله",
            "الله أكبر"};
    /**
     * Three items share the count 33, so each of them shows numberRepImages[33]. The first item's
     * 3 picks num3.
     */
    public int[] adkar5repe = {3, 1, 33, 33, 33};
    public int[] adkar5Sound = {R.raw.adkar5_1, R.raw.adkar5_2, R.raw.adkar5_3, R.raw.adkar5_4, R.raw.adkar5_5};
    public int[] adkar5numbertotal = {4, 4, 4, 4, 4};

    // ADKAR6: leaving home, entering and leaving the mosque
    public String[] adkar6 = {
            "بسم الله، توكلت على الله، ولا حول ولا قوة إلا بالله",
            "اللهم افتح لي أبواب رحمتك",
            "اللهم إني أسألك من فضلك"};
    public int[] adkar6repe = {1, 1, 1};
    public int[] adkar6Sound = {R.raw.adkar6_1, R.raw.adkar6_2, R.raw.adkar6_3};
    /**
     * Three items give total index 2, which selects num3. adkar7 below uses the same value.
     */
    public int[] adkar6numbertotal = {2, 2, 2};

    // ADKAR7: food
    public String[] adkar7 = {
            "بسم الله",
            "بسم الله أوله وآخره",
            "الحمد لله الذي أطعمني هذا ورزقنيه من غير حول مني ولا قوة"};
    public int[] adkar7repe = {1, 1, 1};
    public int[] adkar7Sound = {R.raw.adkar7_1, R.raw.adkar7_2, R.raw.adkar7_3};
    public int[] adkar7numbertotal = {2, 2, 2};

    /**
     * Every du'a list from here to the end has exactly two items, each said once, so its repe and
     * numbertotal arrays are both {1, 1}. A third item would need all four arrays lengthened and
     * its numbertotal entries raised to 2.
     */
    public String[] doaa1 = {
            "ربنا آتنا في الدنيا حسنة وفي الآخرة حسنة وقنا عذاب النار",
            "ربنا تقبل منا إنك أنت السميع العليم"};
    public int[] doaa1repe = {1, 1};
    /**
     * Du'a clips use the same list_position naming as the adhkar clips, so doaa1_2 goes with item
     * index 1.
     */
    public int[] doaa1Sound = {R.raw.doaa1_1, R.raw.doaa1_2};
    public int[] doaa1numbertotal = {1, 1};

    public String[] doaa2 = {
            "رب اشرح لي صدري ويسر لي أمري",
            "رب زدني علما"};
    public int[] doaa2repe = {1, 1};
    public int[] doaa2Sound = {R.raw.doaa2_1, R.raw.doaa2_2};
    public int[] doaa2numbertotal = {1, 1};

    public String[] doaa3 = {
            "ربنا لا تزغ قلوبنا بعد إذ هديتنا وهب لنا من لدنك رحمة إنك أنت الوهاب",
            "يا مقلب القلوب ثبت قلبي على دينك"};
    public int[] doaa3repe = {1, 1};
    public int[] doaa3Sound = {R.raw.doaa3_1, R.raw.doaa3_2};
    public int[] doaa3numbertotal = {1, 1};

    public String[] doaa4 = {
            "ربنا ظلمنا أنفسنا وإن لم تغفر لنا وترحمنا لنكونن من الخاسرين",
            "ربنا آمنا فاغفر لنا وارحمنا وأنت خير الراحمين"};
    public int[] doaa4repe = {1, 1};
    public int[] doaa4Sound = {R.raw.doaa4_1, R.raw.doaa4_2};
    public int[] doaa4numbertotal = {1, 1};

    public String[] doaa5 = {
            "لا إله إلا أنت سبحانك إني كنت من الظالمين",
            "حسبنا الله ونعم الوكيل"};
    public int[] doaa5repe = {1, 1};
    public int[] doaa5Sound = {R.raw.doaa5_1, R.raw.doaa5_2};
    public int[] doaa5numbertotal = {1, 1};

    public String[] doaa6 = {
            "رب ارحمهما كما ربياني صغيرا",
            "ربنا اغفر لي ولوالدي وللمؤمنين يوم يقوم الحساب"};
    public int[] doaa6repe = {1, 1};
    public int[] doaa6Sound = {R.raw.doaa6_1, R.raw.doaa6_2};
    public int[] doaa6numbertotal = {1, 1};

    /**
     * This list has the same shape as the others: two texts, two counts of 1, two clips and total
     * index 1.
     */
    public String[] doaa7 = {
            "ربنا هب لنا من أزواجنا وذرياتنا قرة أعين واجعلنا للمتقين إماما",
            "رب هب لي من لدنك ذرية طيبة إنك سميع الدعاء"};
    public int[] doaa7repe = {1, 1};
    public int[] doaa7Sound = {R.raw.doaa7_1, R.raw.doaa7_2};
    public int[] doaa7numbertotal = {1, 1};

    public String[] doaa8 = {
            "ربنا أفرغ علينا صبرا وثبت أقدامنا وانصرنا على القوم الكافرين",
            "ربنا اغفر لنا ذنوبنا وإسرافنا في أمرنا وثبت أقدامنا وانصرنا على القوم الكافرين"};
    public int[] doaa8repe = {1, 1};
    public int[] doaa8Sound = {R.raw.doaa8_1, R.raw.doaa8_2};
    public int[] doaa8numbertotal = {1, 1};

    public String[] doaa9 = {
            "رب اجعلني مقيم الصلاة ومن ذريتي ربنا وتقبل دعاء",
            "اللهم أعني على ذكرك وشكرك وحسن عبادتك"};
    public int[] doaa9repe = {1, 1};
    public int[] doaa9Sound = {R.raw.doaa9_1, R.raw.doaa9_2};
    public int[] doaa9numbertotal = {1, 1};

    public String[] doaa10 = {
            "رب أعوذ بك من همزات الشياطين وأعوذ بك رب أن يحضرون",
            "ربنا اصرف عنا عذاب جهنم إن عذابها كان غراما"};
    public int[] doaa10repe = {1, 1};
    public int[] doaa10Sound = {R.raw.doaa10_1, R.raw.doaa10_2};
    public int[] doaa10numbertotal = {1, 1};

    public String[] doaa11 = {
            "رب إني لما أنزلت إلي من خير فقير",
            "رب نجني من القوم الظالمين"};
    public int[] doaa11repe = {1, 1};
    public int[] doaa11Sound = {R.raw.doaa11_1, R.raw.doaa11_2};
    public int[] doaa11numbertotal = {1, 1};

    public String[] doaa12 = {
            "ربنا عليك توكلنا وإليك أنبنا وإليك المصير",
            "رب أنزلني منزلا مباركا وأنت خير المنزلين"};
    public int[] doaa12repe = {1, 1};
    public int[] doaa12Sound = {R.raw.doaa12_1, R.raw.doaa12_2};
    /**
     * doaa12 is the last list, and its key is DOAA12.
     */
    public int[] doaa12numbertotal = {1, 1};
}
