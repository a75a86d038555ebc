package com.jalralio.bswk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthServerTest {

    @Test
    public void bloodPressureCountIsTheNumberOfStoredBloodPressureRecords() throws Exception {
        TestSupport.startServer();
        String[] login = TestSupport.login("13900007004", "1");
        String who = "mem_account=" + login[0] + "&mem_token=" + login[1];
        for (String type : new String[]{"10", "9", "10"}) {
            TestSupport.get("http://app.healthrecords.example/AddInformation.jsp?" + who + "&type=" + type
                    + "&dynamic_date=2024-05-06&dynamic_time=8:00");
        }
        String url = "http://app.healthrecords.example/getHealth.jsp?" + who;
        assertEquals("2", TestSupport.getJson(url).getAsJsonObject("data").get("blood_pressure_count").getAsString());
        assertEquals(401, TestSupport.getJson(url + "x").get("code").getAsInt());
    }
}
