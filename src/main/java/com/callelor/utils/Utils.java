package com.callelor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

	public static float round(float value, int decimals) {
		// Rounds the float's decimal text, so 4.455F gives 4.46.
		return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
	}

	// price to the nearest multiple of tickPoint * tickStep, then to decimals places
	public static float roundByStep(float price, float tickPoint, float tickStep, int decimals) {
		double step = (double) tickPoint * tickStep;
		// Price 1.20037 with step 0.0005 is 2401 steps, giving 1.2005.
		return round((float) (Math.round(price / step) * step), decimals);
	}
}
