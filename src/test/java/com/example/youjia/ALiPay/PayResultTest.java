/*
 * Checks that PayResult reads resultStatus and result from the payment result map, and that
 * AuthResult parses key="value" pairs from the result string, stripping the quotes only when its
 * second argument is true; missing keys give null.
 */
package com.example.youjia.ALiPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void alipayResultMapsAreParsed() {
        Map<String, String> pay = new HashMap<>();
        pay.put("resultStatus", "9000");
        pay.put("result", "{\"trade_no\":\"T1\"}");
        pay.put("memo", "");
        PayResult payResult = new PayResult(pay);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"trade_no\":\"T1\"}", payResult.getResult());
        // An empty map yields null, not an empty string.
        assertNull(new PayResult(new HashMap<String, String>()).getResultStatus());

        Map<String, String> auth = new HashMap<>();
        auth.put("resultStatus", "9000");
        auth.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"&user_id=\"U\"");
        AuthResult unquoted = new AuthResult(auth, true);
        assertEquals("9000", unquoted.getResultStatus());
        assertEquals("A1", unquoted.getAuthCode());
        assertEquals("200", unquoted.getResultCode());
        // With false, the quotes stay in the value, so "200" keeps its quote marks.
        assertEquals("\"200\"", new AuthResult(auth, false).getResultCode());
        assertNull(new AuthResult(new HashMap<String, String>(), true).getAuthCode());
    }
}
