/*
 * Byte and int code constants shared by the strategy code: order types 1-8, statuses 1-4, close
 * reasons 1-10, execution types 1-2, and negative order handling error codes. The groups reuse the
 * same small numbers, so a value only has meaning together with the field it sits in, such as
 * Order.type or Order.closeType. Order converts the type and close codes to labels and parses text
 * labels into them.
 */
package com.callelor.strategy;

public class OrderConst
{
	/**
	 * Order types
	 */
	public static final byte ORDER_BUY = 1;
	public static final byte ORDER_SELL = 2;
	public static final byte ORDER_BUY_LIMIT = 3;
	public static final byte ORDER_BUY_STOP = 4;
	public static final byte ORDER_SELL_LIMIT = 5;
	public static final byte ORDER_SELL_STOP = 6;
	public static final byte ORDER_DEPOSIT = 7;
	public static final byte ORDER_WITHDRAW = 8;

	/**
	 * Order status
	 */
	public static final byte ORDER_STATUS_OPEN = 1;
	public static final byte ORDER_STATUS_PENDING = 2;
	public static final byte ORDER_STATUS_CLOSED = 3;
	public static final byte ORDER_STATUS_EXPIRED = 4;

	/**
	 * Order close type
	 */
	public static final byte ORDER_CLOSE_MANUAL = 1;		
	public static final byte ORDER_CLOSE_SL = 2;			
	public static final byte ORDER_CLOSE_PT = 3;			
	/**
	 * Order.getCloseType maps the "close at stop" label to this value.
	 */
	public static final byte ORDER_CLOSE_ENDTEST = 4;	
	public static final byte ORDER_CLOSE_EOD = 5;		
	/**
	 * Together with DELETE, REPLACED and 0, this code makes Order report zero time in trade and
	 * skip per-lot costs.
	 */
	public static final byte ORDER_CLOSE_EXPIRED = 6;		
	public static final byte ORDER_CLOSE_REVERSED = 7;		
	public static final byte ORDER_CLOSE_DELETE = 8;		
	public static final byte ORDER_CLOSE_REPLACED = 9;	
	public static final byte ORDER_CLOSE_BALANCE = 10;	
	
	/**
	 * Order execution type
	 */
	public static final byte ORDER_TYPE_MARKET = 1;	
	public static final byte ORDER_TYPE_LIMIT = 2;	

	/**
	 * Order handling errors
	 */
	public static final byte ERROR_REACHED_MAX_TRADES = -1;
	public static final byte ERROR_REACHED_MAX_TRADES_PER_DAY = -2;
	public static final byte ERROR_REAL_PRICE_BELOW_ZERO = -3;
	public static final byte ERROR_PRICETOOFAR = -4;
	public static final byte ERROR_TOOSMALLSLIPPAGE = -5;
	public static final byte ERROR_SL_LOWER_THAN_MINIMUM = -6;
	public static final byte ERROR_SL_HIGHER_THAN_MAXIMUM = -7;
	public static final byte ERROR_PT_LOWER_THAN_MINIMUM = -8;
	public static final byte ERROR_PT_HIGHER_THAN_MAXIMUM = -9;
	public static final byte ERROR_OTHER_STOP_LIMIT_ORDER_ACTIVE = -10;
	public static final byte ERROR_STOP_LIMIT_TOO_CLOSE_TO_PRICE = -11;
	public static final byte ERROR_INVALID_PRICE_FOR_STOP_LIMIT_ORDER = -12;
	public static final byte ERROR_OPEN_POSITION_EXISTS = -13;
	public static final byte ERROR_TRADE_CLOSED_THIS_MINUTE = -14;
	
	/**
	 * Internal ERROR
	 */
	public static final byte ERROR_STRESS_TEST_SKIPPED = -100;
	
	/**
	 * Further order handling errors
	 */
	public static final int ERROR_NT_INTERNAL_ORDER_HANDLING_RULES = -15;
	/**
	 * These two are int, unlike the byte errors above, and continue the sequence after -14 rather
	 * than the internal -100 code.
	 */
	public static final int ERROR_CANNOT_ENTER_ON_MARKET = -16;

}
