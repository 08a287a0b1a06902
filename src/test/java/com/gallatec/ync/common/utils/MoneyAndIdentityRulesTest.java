package com.gallatec.ync.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the payment and credit-farm forms rest on. */
public class MoneyAndIdentityRulesTest {

    @Test
    public void idCardNeedsItsCheckDigit() {
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        assertFalse(ValidateUtils.isIdCard("44052418800101001"));
    }

    @Test
    public void bankCardPassesLuhn() {
        assertTrue(ValidateUtils.checkBankCard("6222021234567890128"));
        assertFalse(ValidateUtils.checkBankCard("4111111111111112"));
        assertFalse(ValidateUtils.checkBankCard("411111111111"));
    }

    @Test
    public void priceTextsParseBackToTheAmount() {
        // OrderDetailActivity parses getPriceDouble back; OrderEightCreateActivity parses getPrice without 元
        assertEquals(99.99, Double.valueOf(StringUtils.getPriceDouble(99.99)), 0);
        assertEquals("0.30", StringUtils.getPriceDouble(0.1 * 3));
        assertEquals(28.0, Double.parseDouble(StringUtils.getPrice(28).replaceAll("元", "")), 0);
        assertEquals(0.3, BigDecimalUtils.add(0.1, 0.2), 0);
        assertEquals(0.1, BigDecimalUtils.sub(1.0, 0.9), 0);
    }
}
