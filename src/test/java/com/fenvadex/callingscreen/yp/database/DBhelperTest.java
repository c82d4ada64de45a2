/*
 * Robolectric test of DBhelper. After createDatabase and openDatabase, rows added with insertData
 * come back from getAllData in insert order, with uri, type and check unchanged. A second helper
 * on the same context sees the same rows. updateData sets the check only of the row whose id it is
 * given.
 */
package com.fenvadex.callingscreen.yp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBhelperTest {

    private static DBhelper open(Context context) throws IOException {
        DBhelper helper = new DBhelper(context);
        helper.createDatabase();
        helper.openDatabase();
        return helper;
    }

    @Test
    public void rowsKeepTheirOrderAndValuesAcrossHelpersAndUpdateTouchesOneRow() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        DBhelper helper = open(context);
        assertTrue(helper.getAllData().isEmpty());

        helper.insertData("video2", "videoTheme", "0");
        // A path full of quotes, a semicolon and SQL comment marks must come back exactly as
        // given.
        helper.insertData("/data/it's \"mine\"; DROP TABLE x;--.jpg", "galleryImg", "1");
        helper.insertData("abstarct_bg5", "abstract", "0");

        // A second helper, as the next screen makes, finds the same rows.
        ArrayList<Fav_model> rows = open(context).getAllData();
        assertEquals(3, rows.size());
        assertEquals("video2", rows.get(0).getUriData());
        assertEquals("/data/it's \"mine\"; DROP TABLE x;--.jpg", rows.get(1).getUriData());
        assertEquals("galleryImg", rows.get(1).getCheck_type());
        assertEquals("1", rows.get(1).getCheck());
        assertEquals("abstract", rows.get(2).getCheck_type());

        // The id is passed as a string and the check as an int, and getAllData returns the check
        // as the string 0 or 1; row 0 is not updated and keeps 0.
        helper.updateData(String.valueOf(rows.get(1).getId()), 0);
        helper.updateData(String.valueOf(rows.get(2).getId()), 1);
        rows = helper.getAllData();
        assertEquals("0", rows.get(0).getCheck());
        assertEquals("0", rows.get(1).getCheck());
        assertEquals("1", rows.get(2).getCheck());
    }
}
