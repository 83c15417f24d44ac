/*
 * Order holds one trade's prices, times, results and flags, and moves them between objects, JDOM
 * XML and OrderConst codes. The copy constructor and getXml pair with the XML constructor: getXml
 * writes exactly the child elements that the "2.0" branch reads, so saved orders load back through
 * that branch. The static helpers turn text labels of open and close types into OrderConst codes.
 * The instance helpers select P/L, balance or time by a numeric selector, subtract a per-lot cost
 * from pl and round prices.
 */
package com.callelor.strategy;

import com.callelor.utils.SQTime;
import com.callelor.utils.Utils;

import java.util.ArrayList;

import org.jdom2.Element;

public class Order
{
	public int ticket=0;					// ticket number of the order - for MT4 trades
	public byte type;						// type of the order (BUY - 1, SELL - 2, etc.)
	public byte originalType = 0;				// original type of the order
	public float size;							// order size
	public float openPrice;					// opening price
	public float closePrice;					// closing price
	public float stoploss;					// stoploss price
	public float takeprofit;					// takeprofit price
	public float mae=0;					// maximum adverse excursion (most negative pl during the life of this Order)
	public float mfe;						// maximum favorable excursion
	public int openTime;					// open time
	/**
	 * Copied by the copy constructor but never read or written by the XML constructor or getXml,
	 * so it is lost on an XML round trip.
	 */
	public int openStopLimitTime;
	public int closeTime;					// close time
	/**
	 * Value 0 is not an OrderConst close code; getTimeInTrade and applyCostPerRoundturn treat 0
	 * the same way they treat expired, replaced and deleted orders.
	 */
	public byte closeType=0;				// why we closed an order (exit, PT, SL, etc)
	public short barsInTrade=0;				// how many bars this trade was held for
	
	public float pl=0;						// P/L of the current order w/o commission/swap
	public float pctPL=0;					// P/L of the order in percentage
	public float pipsPL=0;					// P/L of order in pips
	
	public float DD=0;						// Draw Down for the current trade
	public float pctDD=0;					// DD of the order in percentage
	public float pipsDD=0;					// DD of the order in pips
	/**
	 * The balance fields, strIndexInPortfolio, row, symbol, depositOrder and monteCarloPctPL are
	 * not part of the XML form, so they must be set by other code after loading.
	 */
	public float accountBalance=0;			// balance of the account after this order closed
	public float pctAccountBalance=0;		// Account balance in percentage terms
	
	public boolean outOfSample = false;			// used to recognize which trades are opened during the test and which during forward testing
	public boolean inSampleValidation=false;	// signifies in-sample validation
	public byte status;						// status of the order (active, pending, closed, expired, etc.)
	public byte strIndexInPortfolio;		// index of a strategy for which this order is loaded from the list of portfolio strategies

	public String row="";					// order row from the tester report file
	public String symbol = null;			// symbol traded by this strategy
	public boolean depositOrder = false;	// whether this was a deposit or withdrawal order
	public float pipsAccountBalance;		// balance of the account in pips
	public float commSwap = 0;				// commission and swap of this order
	public float monteCarloPctPL = 0;		// PL in percentage as calculated by the Monte Carlo simulation

	
	/**
	 * Copies each of the fields one by one; all are primitives or Strings, so changing the copy
	 * afterwards never alters fo.
	 */
	public Order(Order fo)
	{
		this.ticket = fo.ticket;
		this.type = fo.type;
		this.originalType = fo.originalType;
		this.size = fo.size;
		this.openPrice = fo.openPrice;
		this.closePrice = fo.closePrice;
		this.stoploss = fo.stoploss;
		this.takeprofit = fo.takeprofit;
		this.mae = fo.mae;
		this.mfe = fo.mfe;
		this.openTime = fo.openTime;
		this.openStopLimitTime = fo.openStopLimitTime;
		this.closeTime = fo.closeTime;
		this.closeType = fo.closeType;
		this.barsInTrade = fo.barsInTrade;
		this.pl = fo.pl;
		this.pctPL = fo.pctPL;
		this.pipsPL = fo.pipsPL;
		this.DD = fo.DD;
		this.pctDD = fo.pctDD;
		this.pipsDD = fo.pipsDD;
		this.accountBalance = fo.accountBalance;
		this.pipsAccountBalance = fo.pipsAccountBalance;
		this.pctAccountBalance = fo.pctAccountBalance;
		this.outOfSample = fo.outOfSample;
		this.inSampleValidation = fo.inSampleValidation;
		this.status = fo.status;
		this.strIndexInPortfolio = fo.strIndexInPortfolio;
		this.row = fo.row;
		this.symbol = fo.symbol;
		this.depositOrder = fo.depositOrder;
		this.commSwap = fo.commSwap;
		this.monteCarloPctPL = fo.monteCarloPctPL;
	}
	
	// default constructor
	public Order()
	{
	}
	
	/**
	 * A version of "2.0", in any letter case, selects the first branch; null or any other version
	 * string selects the legacy branch. Required children are read with getChild(...).getValue(),
	 * so a missing required element throws NullPointerException, and unparseable text throws
	 * NumberFormatException.
	 */
	public Order(Element elOrder, String ordersVersion)
	{
		if (ordersVersion != null && ordersVersion.equalsIgnoreCase("2.0"))
		{
			this.ticket = getInt(elOrder, "ticket", 0);
			
			// Byte.parseByte rejects text outside -128..127, while the legacy branch casts an int
			// and would wrap a value such as 200 to -56.
			this.type = Byte.parseByte(elOrder.getChild("type").getValue());
			this.originalType = Byte.parseByte(elOrder.getChild("originalType").getValue());
			this.size = Float.parseFloat(elOrder.getChild("volume").getValue());
			this.openPrice = Float.parseFloat(elOrder.getChild("openPrice").getValue());
			this.closePrice = Float.parseFloat(elOrder.getChild("closePrice").getValue());
			this.stoploss = Float.parseFloat(elOrder.getChild("stoploss").getValue());
			this.takeprofit = Float.parseFloat(elOrder.getChild("takeprofit").getValue());
			this.openTime = Integer.parseInt(elOrder.getChild("openTime").getValue());
			this.closeTime = Integer.parseInt(elOrder.getChild("closeTime").getValue());
			this.closeType = Byte.parseByte(elOrder.getChild("closeType").getValue());
			this.barsInTrade = Short.parseShort(elOrder.getChild("barsInTrade").getValue());
			this.pl = Float.parseFloat(elOrder.getChild("pl").getValue());
			
			// percentage PL
			this.pctPL = getFloat(elOrder, "pctPL", 0F);
			// pips PL
			this.pipsPL = getFloat(elOrder, "pipsPL", 0F);
			
			// Out Of Sample
			this.outOfSample = Boolean.parseBoolean(elOrder.getChild("outOfSample").getValue());
			// In Sample Validation
			this.inSampleValidation = getBool(elOrder, "inSampleValidation", false);
			// status is required here, unlike pctPL, mae or commSwap, which fall back to 0 when
			// absent.
			this.status = Byte.parseByte(elOrder.getChild("status").getValue());
			
			// mae and mfe
			this.mae = getFloat(elOrder, "mae", 0F);
			this.mfe = getFloat(elOrder, "mfe", 0F);

			// DD
			this.DD = getFloat(elOrder, "dd", 0F);
			this.pctDD = getFloat(elOrder, "pctDD", 0F);
			this.pipsDD = getFloat(elOrder, "pipsDD", 0F);
			
			// commSwap
			this.commSwap = getFloat(elOrder, "commSwap", 0F);
		}
		else
		{
			// The legacy format never reads pctPL, pipsPL, dd, pctDD, pipsDD or commSwap, so those
			// fields keep their initial value of 0.
			this.ticket = getInt(elOrder, "ticket", 0);
			
			this.type = (byte) Integer.parseInt(elOrder.getChild("type").getValue());
			this.originalType = (byte) Integer.parseInt(elOrder.getChild("originalType").getValue());
			this.size = Float.parseFloat(elOrder.getChild("volume").getValue());
			this.openPrice = Float.parseFloat(elOrder.getChild("openPrice").getValue());
			this.closePrice = Float.parseFloat(elOrder.getChild("closePrice").getValue());
			this.stoploss = Float.parseFloat(elOrder.getChild("stoploss").getValue());
			this.takeprofit = Float.parseFloat(elOrder.getChild("takeprofit").getValue());
			this.openTime = Integer.parseInt(elOrder.getChild("openTime").getValue());
			this.closeTime = Integer.parseInt(elOrder.getChild("closeTime").getValue());
			this.closeType = (byte) Integer.parseInt(elOrder.getChild("closeType").getValue());
			// The short cast keeps only the low 16 bits, so a bar count above 32767 would turn
			// negative.
			this.barsInTrade = (short) Integer.parseInt(elOrder.getChild("barsInTrade").getValue());
			this.pl = Float.parseFloat(elOrder.getChild("pl").getValue());
			
			this.outOfSample = Boolean.parseBoolean(elOrder.getChild("outOfSample").getValue());
			// In Sample Validation
			this.inSampleValidation = getBool(elOrder, "inSampleValidation", false);
			this.status = (byte) Integer.parseInt(elOrder.getChild("status").getValue());
			
			// mae and mfe
			this.mae = getFloat(elOrder, "mae", 0F);
			this.mfe = getFloat(elOrder, "mfe", 0F);			
		}
	}

	/**
	 * The default is used only when the child element is absent; a present child whose text is not
	 * an integer throws NumberFormatException.
	 */
	public int getInt(Element elValues, String name, int defaultValue)
	{
		Element el = elValues.getChild(name);
		
		if (el == null)
			return defaultValue;
		else
			return Integer.parseInt(el.getValue());
	}
	
	/**
	 * Same rule as getInt: absent child gives defaultValue, present but unparseable text throws.
	 */
	public float getFloat(Element elValues, String name, float defaultValue)
	{
		Element el = elValues.getChild(name);

		if (el == null)
			return defaultValue;
		else
			return Float.parseFloat(el.getValue());
	}
	
	/**
	 * Boolean.parseBoolean yields true only for "true" in any case, so a present child with any
	 * other text gives false rather than defaultValue.
	 */
	public boolean getBool(Element elValues, String name, boolean defaultValue)
	{
		Element el = elValues.getChild(name);

		if (el == null)
			return defaultValue;
		else
			return Boolean.parseBoolean(el.getValue());
	}
	
	@Override
	public String toString()
	{
		// closeType is printed below as its raw number, not through closeTypeToString.
		SQTime dtOpen = new SQTime(openTime);
		SQTime dtClose = new SQTime(closeTime);
		
		return "Order type: "+this.typeToString(this.type)+", open time: "+dtOpen.toString()+", open price: "+this.openPrice+", closeTime: "+dtClose.toString()+", close price: "+this.closePrice+", close type: "+this.closeType+", OOS: "+this.outOfSample+", PT: "+this.takeprofit+", SL: "+this.stoploss+", bars in trade: "+this.barsInTrade+", inSampleValidation: "+this.inSampleValidation;
	}
	
	/**
	 * Takes an int so byte fields widen into it; an unmapped code is echoed back, e.g. 9 gives
	 * "TYPE_UNKNOWN : 9".
	 */
	public String typeToString(int type)
	{
		if (type == OrderConst.ORDER_BUY)
			return "LONG";
		else if (type == OrderConst.ORDER_SELL)
			return "SHORT";
		else if (type == OrderConst.ORDER_BUY_LIMIT)
			return "LONG Limit";
		else if (type == OrderConst.ORDER_BUY_STOP)
			return "LONG Stop";
		else if (type == OrderConst.ORDER_SELL_LIMIT)
			return "SHORT Limit";
		else if (type == OrderConst.ORDER_SELL_STOP)
			return "SHORT Stop";
		else if (type == OrderConst.ORDER_DEPOSIT)
			return "Deposit";
		else if (type == OrderConst.ORDER_WITHDRAW)
			return "Withdrawal";
		else
			return "TYPE_UNKNOWN : "+type;
	}
	
	/**
	 * Covers all ten OrderConst close codes; 0 or any other value falls through to the unknown
	 * label.
	 */
	public String closeTypeToString(int type)
	{
		// now get close type
		if (type == OrderConst.ORDER_CLOSE_PT)
			return "PT";
		else if (type == OrderConst.ORDER_CLOSE_SL)
			return "SL";
		else if (type == OrderConst.ORDER_CLOSE_MANUAL)
			return "Exit rule";
		else if (type == OrderConst.ORDER_CLOSE_ENDTEST)
			return "End test";
		else if (type == OrderConst.ORDER_CLOSE_EOD)
			return "End of day / range";
		else if (type == OrderConst.ORDER_CLOSE_EXPIRED)
			return "Expired";
		else if (type == OrderConst.ORDER_CLOSE_REPLACED)
			return "Replaced";
		else if (type == OrderConst.ORDER_CLOSE_REVERSED)
			return "Reversing";
		else if (type == OrderConst.ORDER_CLOSE_DELETE)
			return "Delete";
		else if (type == OrderConst.ORDER_CLOSE_BALANCE)
			return "Balance";
		else
			return "TYPE_UNKNOWN : "+type;
	}
	
	/**
	 * Values are written in the Java toString forms of their wrapper types, e.g. 1.5F becomes
	 * "1.5", which Float.parseFloat reads back unchanged. The element for DD is named "dd" to
	 * match what the constructor reads.
	 */
	public Element getXml()
	{
		Element elOrder = new Element("Order");
		
		elOrder.addContent(new Element("ticket").addContent(Integer.valueOf(this.ticket).toString()));
		elOrder.addContent(new Element("type").addContent(Byte.valueOf(this.type).toString()));
		elOrder.addContent(new Element("originalType").addContent(Byte.valueOf(this.originalType).toString()));
		elOrder.addContent(new Element("volume").addContent(Float.valueOf(this.size).toString()));
		elOrder.addContent(new Element("openPrice").addContent(Float.valueOf(this.openPrice).toString()));
		elOrder.addContent(new Element("closePrice").addContent(Float.valueOf(this.closePrice).toString()));
		elOrder.addContent(new Element("stoploss").addContent(Float.valueOf(this.stoploss).toString()));
		elOrder.addContent(new Element("takeprofit").addContent(Float.valueOf(this.takeprofit).toString()));
		elOrder.addContent(new Element("openTime").addContent(Integer.valueOf(this.openTime).toString()));
		elOrder.addContent(new Element("closeTime").addContent(Integer.valueOf(this.closeTime).toString()));
		elOrder.addContent(new Element("closeType").addContent(Byte.valueOf(this.closeType).toString()));
		elOrder.addContent(new Element("barsInTrade").addContent(Short.valueOf(this.barsInTrade).toString()));
		elOrder.addContent(new Element("pl").addContent(Float.valueOf(this.pl).toString()));
		elOrder.addContent(new Element("pctPL").addContent(Float.valueOf(this.pctPL).toString()));
		elOrder.addContent(new Element("pipsPL").addContent(Float.valueOf(this.pipsPL).toString()));
		elOrder.addContent(new Element("outOfSample").addContent(Boolean.valueOf(this.outOfSample).toString()));
		elOrder.addContent(new Element("inSampleValidation").addContent(Boolean.valueOf(this.inSampleValidation).toString()));
		elOrder.addContent(new Element("status").addContent(Byte.valueOf(this.status).toString()));
		elOrder.addContent(new Element("mae").addContent(Float.valueOf(this.mae).toString()));
		elOrder.addContent(new Element("mfe").addContent(Float.valueOf(this.mfe).toString()));
		elOrder.addContent(new Element("dd").addContent(Float.valueOf(this.DD).toString()));
		elOrder.addContent(new Element("pctDD").addContent(Float.valueOf(this.pctDD).toString()));
		elOrder.addContent(new Element("pipsDD").addContent(Float.valueOf(this.pipsDD).toString()));
		elOrder.addContent(new Element("commSwap").addContent(Float.valueOf(this.commSwap).toString()));

		return elOrder;
	}

	/**
	 * Label matching trims and ignores case, e.g. "  Buy Limit " returns ORDER_BUY_LIMIT (3). Null
	 * returns null instead of throwing, and any unrecognized label throws an Exception naming it.
	 */
	public static Byte getOpenType(String type) throws Exception
	{
		if (type == null)
			return null;
		
		type = type.trim();

		if (type.equalsIgnoreCase("buy"))
			return OrderConst.ORDER_BUY;
		else if (type.equalsIgnoreCase("sell"))
			return OrderConst.ORDER_SELL;
		else if (type.equalsIgnoreCase("buy limit"))
			return OrderConst.ORDER_BUY_LIMIT;
		else if (type.equalsIgnoreCase("buy stop"))
			return OrderConst.ORDER_BUY_STOP;
		else if (type.equalsIgnoreCase("sell limit"))
			return OrderConst.ORDER_SELL_LIMIT;
		else if (type.equalsIgnoreCase("sell stop"))
			return OrderConst.ORDER_SELL_STOP;
		else
			throw new Exception("Unknown Order open type! Type=" + type);
	}

	/**
	 * Accepts the same six labels as getCloseType but answers false instead of throwing for other
	 * text, so it can be checked before calling getCloseType.
	 */
	public static boolean isOrderCloseType(String type) throws Exception
	{
		if (type == null)
			return false;

		type = type.trim();

		if (type.equalsIgnoreCase("s/l"))
			return true;
		else if (type.equalsIgnoreCase("t/p"))
			return true;
		else if (type.equalsIgnoreCase("close"))
			return true;
		else if (type.equalsIgnoreCase("close at stop"))
			return true;
		else if (type.equalsIgnoreCase("expiration"))
			return true;
		else if (type.equalsIgnoreCase("delete"))
			return true;
		else
			return false;
	}
	
	/**
	 * "close at stop" maps to ORDER_CLOSE_ENDTEST, not to a stop-loss code; e.g. " T/P" trims to
	 * "t/p" and returns ORDER_CLOSE_PT (3).
	 */
	public static Byte getCloseType(String type) throws Exception
	{
		if (type == null)
			return null;
		
		type = type.trim();

		if (type.equalsIgnoreCase("s/l"))
			return OrderConst.ORDER_CLOSE_SL;
		else if (type.equalsIgnoreCase("t/p"))
			return OrderConst.ORDER_CLOSE_PT;
		else if (type.equalsIgnoreCase("close"))
			return OrderConst.ORDER_CLOSE_MANUAL;
		else if (type.equalsIgnoreCase("close at stop"))
			return OrderConst.ORDER_CLOSE_ENDTEST;
		else if (type.equalsIgnoreCase("expiration"))
			return OrderConst.ORDER_CLOSE_EXPIRED;
		else if (type.equalsIgnoreCase("delete"))
			return OrderConst.ORDER_CLOSE_DELETE;
		else
			throw new Exception("Unknown Order close type! Type=" + type);
	}

	// returns order PL in ticks
	public float getOrderPLInTicks(float tickPoint)
	{
		// Only market buys and sells produce a value; pending, deposit and withdrawal types return
		// 0. Example: a buy opened at 1.1000 and closed at 1.1050 with tickPoint 0.0001 gives 50,
		// and a sell with those prices reversed also gives 50.
		if (this.type == OrderConst.ORDER_BUY)
			return (this.closePrice - this.openPrice) / tickPoint;
		else if (this.type == OrderConst.ORDER_SELL)
			return (this.openPrice - this.closePrice) / tickPoint;
		else
			return 0;
	}
	
	public float recognizeTickPoint()
	{
		// Decides from the open price alone: 110.5 gives 0.01 and 1.2 gives 0.0001.
		if (this.openPrice > 5)
			return 0.01F;
		else
			return 0.0001F;
	}

	// resultType: 1 = money, 3 = percent, otherwise pips
	public float getPL(int resultType)
	{
		// Only the money result includes commSwap, e.g. pl 100 with commSwap -7 gives 93; the
		// percent and pips figures are returned as stored.
		if (resultType == 1)
			return this.pl + this.commSwap;
		else if (resultType == 3)
			return this.pctPL;
		else
			return this.pipsPL;
	}
	
	// returns open time for type 0, close time otherwise
	public int getTime(int type)
	{
		if (type == 0)
			return this.openTime;
		else
			return this.closeTime;
	}

	public int getTimeInTrade()
	{
		// Orders that were never filled or closed count as zero time. Otherwise the result is the
		// raw difference of the two stamps, e.g. opened at 1000 and closed at 4600 gives 3600.
		if (this.closeType == 0 || this.closeType == OrderConst.ORDER_CLOSE_EXPIRED || this.closeType == OrderConst.ORDER_CLOSE_REPLACED
				|| this.closeType == OrderConst.ORDER_CLOSE_DELETE)
			return 0;
		else
			return this.closeTime - this.openTime;
	}
	
	public void applyCostPerRoundturn(double costPerLot)
	{
		// Uses the same exclusion set as getTimeInTrade, so unfilled orders carry no cost. Each
		// call subtracts again, e.g. size 2 at 3.5 per lot lowers pl by 7 every time it is called.
		if (this.closeType != 0 && this.closeType != OrderConst.ORDER_CLOSE_EXPIRED && this.closeType != OrderConst.ORDER_CLOSE_REPLACED
				&& this.closeType != OrderConst.ORDER_CLOSE_DELETE)
			this.pl = (float) (this.pl - this.size * costPerLot);
	}
	
	public void roundPrices(float tickPoint, float tickStep, int decimals)
	{
		// Only open and close prices are rounded; stoploss and takeprofit keep their original
		// values.
		this.openPrice = Utils.roundByStep(this.openPrice, tickPoint, tickStep, decimals);
		this.closePrice = Utils.roundByStep(this.closePrice, tickPoint, tickStep, decimals);

		// after applying cost per roundturn the PL may have many decimals
		this.pl = Utils.round(this.pl, 2);
	}
	
	public boolean isBalanceOrder()
	{
		// Either a deposit or withdrawal type code, or the depositOrder flag alone, marks a
		// balance order.
		if (this.type == OrderConst.ORDER_DEPOSIT || this.type == OrderConst.ORDER_WITHDRAW || this.depositOrder)
			return true;

		return false;
	}
	
	// defines value for combination of Out Of Sample and In Sample Validations
	public Object combineISVOOS(boolean inSampleValidation, boolean outOfSample)
	{
		// Uses only its parameters, not this order's fields. Out of sample takes priority: it
		// returns boxed Integer 1 even when inSampleValidation is also true, otherwise 30 for
		// validation and 20 for plain in-sample.
		if (outOfSample == true)
			return 1;
		else
			// it is part of in sample? than we need to see whether it is Validation or not?
		{
			if (inSampleValidation == true)
				return 30;
			else
				return 20;
		}
	}
	
	public static ArrayList<Order> removeZeroOrders(ArrayList<Order> orderList)
	{
		// Builds a new list and leaves the input unchanged; the Order objects are shared, not
		// copied. Only a pl of exactly 0 is dropped.
		ArrayList<Order> newOrders = new ArrayList<Order>();
		
		for (int i=0;i<orderList.size();i++)
		{
			Order order = orderList.get(i);
			if (order.pl!=0)
				newOrders.add(order);
		}
		return newOrders;
	}
	
	// resultType: 1 = money, 3 = percent, 2 = pips
	public float getCorrectBalance(int resultType)
	{
		// Here pips needs selector 2 and any unknown selector gives 0, whereas getPL returns pips
		// for every selector other than 1 and 3, so for selector 0 the two methods disagree.
		if (resultType == 1)
			return this.accountBalance;
		else if ( resultType == 3)
			return this.pctAccountBalance;
		else if ( resultType == 2)
			return this.pipsAccountBalance;
		else
			return 0;
	}

}
