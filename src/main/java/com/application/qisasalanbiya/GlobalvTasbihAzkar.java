/*
 * Application-wide holder of four ints that activities reach by casting getApplicationContext();
 * Num carries the interstitial back-press count, and NumS the sound icon state, with 0 shown as on
 * and 1 as off.
 */
package com.application.qisasalanbiya;

import android.app.Application;

public class GlobalvTasbihAzkar extends Application {
	private int Num = 0;
	private int NumS = 0;
	private int NumPla = 1;
	private int NumREP = 0;
	 public int getNum(){
		  return Num;
		 }
	 public void setNum(int a){
		  Num=a;
		 }
	 public int getNumPla(){
		  return NumPla;
		 }
	 public void setNumPla(int a){
		 NumPla=a;
		 }
	 public int getNumS(){
		  return NumS;
		 }
	 public void setNumS(int a){
		  NumS=a;
		 }
	 public int getNumREP(){
		  return NumREP;
		 }
	 public void setNumREP(int a){
		  NumREP=a;
		 }
}
