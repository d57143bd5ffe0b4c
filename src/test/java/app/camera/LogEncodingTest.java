/*
 * Checks the two encodings MultiRoleHolder makes of a LogBuilder: 0 gives UTF-8 JSON and 1 gives
 * protobuf wire bytes. The same number is passed both to the constructor and to encodeToBytes.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.LogBuilder;

@RunWith(RobolectricTestRunner.class)
public class LogEncodingTest {
    @Test
    public void encodesJsonWithoutNullValues() throws Exception {
        LogBuilder builder = new LogBuilder();
        builder.eventTimeMs = 1234567890123L;
        // The quotes, newline and backslash only survive the parse back through JSONObject if the
        // encoder escapes them.
        builder.message = "say \"hi\"\n\\";

        JSONObject json = new JSONObject(new String(new MultiRoleHolder(builder, 0).encodeToBytes(0), StandardCharsets.UTF_8));

        assertEquals(1234567890123L, json.getLong("eventTimeMs"));
        assertEquals("say \"hi\"\n\\", json.getString("message"));
        // An eventCode left unset is omitted from the JSON, not written as null.
        assertFalse(json.has("eventCode"));
        // flags is a nested object, and its jsonFormat is true for encoding 0.
        assertTrue(json.getJSONObject("flags").getBoolean("jsonFormat"));
        assertFalse(json.getJSONObject("flags").getBoolean("secondFlag"));
    }

    @Test
    public void encodesProtobufWireFormat() {
        LogBuilder builder = new LogBuilder();
        builder.eventTimeMs = 300;
        builder.eventCode = -1;
        builder.message = "hi";

        byte[] bytes = new MultiRoleHolder(builder, 1).encodeToBytes(1);

        // Each field is a tag byte followed by its value. 300 is a varint: its low seven bits 0x2C
        // plus the continuation bit give 0xAC, then 300 >> 7 gives 0x02. -1 is sign-extended to 64
        // bits, so it takes ten bytes. The string and the nested flags message are each prefixed
        // with their length.
        assertArrayEquals(new byte[]{
                0x08, (byte) 0xAC, 0x02,
                0x10, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01,
                0x1A, 0x02, 'h', 'i',
                0x22, 0x04, 0x08, 0x00, 0x10, 0x00}, bytes);
    }
}
