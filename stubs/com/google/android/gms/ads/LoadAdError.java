// Stand-in for the ad SDK's load error: the stand-ins never report one.
package com.google.android.gms.ads;

public class LoadAdError {
}
