/*
 * Tests Order: the copy constructor and the XML round trip, reading the older format, text and
 * type names, parsing report type strings, P/L in ticks, per-mode P/L and balance, cost per round
 * turn, price rounding, balance orders, the sample-flag code, and dropping zero orders.
 */
package com.callelor.strategy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;
import org.junit.Test;

public class OrderTest {

	/**
	 * Every field gets a distinct non-default value, so a round trip that lost any field would
	 * change the XML.
	 */
	private static Order order(byte type, float openPrice, float closePrice, float pl) {
		Order o = new Order();
		o.ticket = 7;
		o.type = type;
		o.originalType = type;
		o.size = 2;
		o.openPrice = openPrice;
		o.closePrice = closePrice;
		o.stoploss = 1.19F;
		o.takeprofit = 1.21F;
		o.openTime = 1262599200; // 2010.01.04 10:00 UTC
		o.closeTime = 1262606400; // 2010.01.04 12:00 UTC
		o.closeType = OrderConst.ORDER_CLOSE_PT;
		o.barsInTrade = 8;
		o.pl = pl;
		o.pctPL = 1.5F;
		o.pipsPL = 50;
		o.outOfSample = true;
		o.inSampleValidation = true;
		o.status = OrderConst.ORDER_STATUS_CLOSED;
		o.mae = -3;
		o.mfe = 60;
		o.DD = 4;
		o.pctDD = 0.4F;
		o.pipsDD = 12;
		o.commSwap = -1.25F;
		o.accountBalance = 1100;
		o.pctAccountBalance = 10;
		o.pipsAccountBalance = 500;
		return o;
	}

	@Test
	public void xmlRoundTripKeepsFieldsAndOlderFormatReads() {
		Order o = order(OrderConst.ORDER_SELL, 1.2F, 1.195F, 100);
		Element xml = new Order(o).getXml();
		Order read = new Order(xml, "2.0");
		XMLOutputter out = new XMLOutputter();
		// Comparing the serialized text of both orders checks every written field at once.
		assertEquals(out.outputString(xml), out.outputString(read.getXml()));
		assertEquals(-1.25F, read.commSwap, 0);

		// Format "1.0" still reads type, closeTime and mfe.
		Order older = new Order(xml, "1.0");
		assertEquals(OrderConst.ORDER_SELL, older.type);
		assertEquals(1262606400, older.closeTime);
		assertEquals(60, older.mfe, 0);
		assertEquals(0, older.commSwap, 0); // not in the older format
		// pctPL is also read as 0 in the older format.
		assertEquals(0, older.pctPL, 0);
	}

	@Test
	public void textAndReportTypes() throws Exception {
		Order o = order(OrderConst.ORDER_BUY, 1.2F, 1.205F, 100);
		// Times print in UTC as yyyy.MM.dd HH:mm.
		assertTrue(o.toString().startsWith("Order type: LONG, open time: 2010.01.04 10:00, open price: 1.2, closeTime: 2010.01.04 12:00,"));
		assertEquals("SHORT Stop", o.typeToString(OrderConst.ORDER_SELL_STOP));
		assertEquals("Withdrawal", o.typeToString(OrderConst.ORDER_WITHDRAW));
		// An unknown code gives TYPE_UNKNOWN followed by the number.
		assertEquals("TYPE_UNKNOWN : 99", o.typeToString(99));
		assertEquals("End of day / range", o.closeTypeToString(OrderConst.ORDER_CLOSE_EOD));
		assertEquals("Balance", o.closeTypeToString(OrderConst.ORDER_CLOSE_BALANCE));

		// Parsing ignores case and surrounding spaces; null gives null instead of throwing.
		assertEquals(Byte.valueOf(OrderConst.ORDER_SELL_LIMIT), Order.getOpenType(" Sell Limit "));
		assertNull(Order.getOpenType(null));
		assertTrue(Order.isOrderCloseType("close at stop"));
		assertFalse(Order.isOrderCloseType("buy"));
		// "close at stop" maps to the end-of-test close type, not to the stop-loss type; "S/L"
		// gives the stop-loss type.
		assertEquals(Byte.valueOf(OrderConst.ORDER_CLOSE_ENDTEST), Order.getCloseType("close at stop"));
		assertEquals(Byte.valueOf(OrderConst.ORDER_CLOSE_SL), Order.getCloseType("S/L"));
	}

	@Test(expected = Exception.class)
	public void unknownOpenTypeThrows() throws Exception {
		Order.getOpenType("modify");
	}

	@Test(expected = Exception.class)
	public void unknownCloseTypeThrows() throws Exception {
		Order.getCloseType("buy");
	}

	@Test
	public void plCostsAndRounding() {
		Order buy = order(OrderConst.ORDER_BUY, 1.2F, 1.205F, 10.456F);
		// The tick point follows the price: 1.2 gives 0.0001 and 105.5 gives 0.01.
		assertEquals(0.0001F, buy.recognizeTickPoint(), 0);
		// For a buy, (1.205 - 1.2) / 0.0001 = 50 ticks; for the sell, (105.5 - 104) / 0.01 = 150
		// ticks; a pending stop gives 0.
		assertEquals(50, buy.getOrderPLInTicks(buy.recognizeTickPoint()), 0.01);
		Order sell = order(OrderConst.ORDER_SELL, 105.5F, 104F, 10);
		assertEquals(0.01F, sell.recognizeTickPoint(), 0);
		assertEquals(150, sell.getOrderPLInTicks(0.01F), 0.01);
		assertEquals(0, order(OrderConst.ORDER_BUY_STOP, 1, 2, 0).getOrderPLInTicks(0.01F), 0);

		// Mode 1 gives pl plus commSwap, 10.456 - 1.25; mode 3 gives pctPL and mode 2 gives
		// pipsPL. getCorrectBalance maps the same modes to the balance fields, and mode 4 gives 0.
		assertEquals(10.456F - 1.25F, buy.getPL(1), 0.0001);
		assertEquals(1.5F, buy.getPL(3), 0);
		assertEquals(50, buy.getPL(2), 0);
		assertEquals(1100, buy.getCorrectBalance(1), 0);
		assertEquals(10, buy.getCorrectBalance(3), 0);
		assertEquals(500, buy.getCorrectBalance(2), 0);
		assertEquals(0, buy.getCorrectBalance(4), 0);
		assertEquals(1262599200, buy.getTime(0));
		assertEquals(1262606400, buy.getTime(1));
		// 12:00 minus 10:00 gives 7200 seconds.
		assertEquals(7200, buy.getTimeInTrade());

		// The cost is multiplied by the size of 2: 10.456 - 3 × 2 = 4.456.
		buy.applyCostPerRoundturn(3);
		assertEquals(4.456F, buy.pl, 0.0001);
		buy.openPrice = 1.20037F;
		buy.closePrice = 1.20512F;
		// The prices round to multiples of 0.0001 × 5: 1.20037 becomes 1.2005 and 1.20512 becomes
		// 1.205, while pl ends at two places, 4.456 becomes 4.46.
		buy.roundPrices(0.0001F, 5, 4);
		assertEquals(1.2005F, buy.openPrice, 0);
		assertEquals(1.205F, buy.closePrice, 0);
		assertEquals(4.46F, buy.pl, 0);

		Order deleted = order(OrderConst.ORDER_BUY_LIMIT, 1.2F, 1.2F, 0);
		deleted.closeType = OrderConst.ORDER_CLOSE_DELETE;
		// A deleted order takes no cost, and its time in trade is 0 even though both times are
		// set.
		deleted.applyCostPerRoundturn(3);
		assertEquals(0, deleted.pl, 0);
		assertEquals(0, deleted.getTimeInTrade());

		// The deposit type, or the depositOrder flag on any order, makes a balance order.
		assertTrue(order(OrderConst.ORDER_DEPOSIT, 0, 0, 1000).isBalanceOrder());
		assertFalse(buy.isBalanceOrder());
		buy.depositOrder = true;
		assertTrue(buy.isBalanceOrder());

		// With outOfSample and inSampleValidation both set on this order, the codes are 1, 30 and
		// 20 for these argument pairs.
		assertEquals(1, buy.combineISVOOS(true, true));
		assertEquals(30, buy.combineISVOOS(true, false));
		assertEquals(20, buy.combineISVOOS(false, false));

		ArrayList<Order> orders = new ArrayList<Order>(Arrays.asList(buy, deleted, sell));
		// The deleted order, with a pl of 0, is dropped; the others keep their order.
		assertEquals(Arrays.asList(buy, sell), Order.removeZeroOrders(orders));
	}
}
