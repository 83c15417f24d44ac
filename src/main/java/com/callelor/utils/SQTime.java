package com.callelor.utils;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Time of an order: seconds since 1970-01-01 UTC, as in MetaTrader's reports.
 */
public class SQTime {
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm").withZone(ZoneOffset.UTC);

	private int time;

	public SQTime(int time) {
		this.time = time;
	}

	public String toString() {
		// Minute precision with seconds dropped, and always UTC whatever the local zone.
		return FORMAT.format(Instant.ofEpochSecond(time));
	}
}
