/*
 * Exercises three unrelated roles of MultiRoleHolder, and the constructor overload picks the role:
 * a schema step that moves a SQLite database up a version, a worker that owns a thread and runs
 * posted tasks on it, and a growable store of key/value pairs. Each test builds its own holder, so
 * the tests share no state. In the worker test, start must run before payload is read as the
 * thread, and stop must run before the thread is joined.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.HandlerThread;
import android.os.Process;

import callbacks.CallbackSlot;

import entries.EntryValue;

import host.HostBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sql.Database;

import store.SchemaManager;

import worker.WorkerTask;

@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
    @Test
    public void schemaStepUpgradesToTheNextVersion() {
        // create gives a memory-backed database, and null selects the default cursor factory.
        // Version 1 is set so that the step has a known starting point.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.setVersion(1);
        // The map holds one statement, keyed by 2, the version the test expects afterwards.
        SchemaManager schema = new SchemaManager(Collections.singletonMap(2, "CREATE TABLE entries (id INTEGER PRIMARY KEY)"));

        // The holder is given 1 and 5, yet the version ends at 2, so one execute call advances a
        // single step.
        new MultiRoleHolder(1, 5, schema, new Database(db)).execute();

        assertEquals(2, db.getVersion());
        // sqlite_master lists the schema's tables, so one row named entries proves the statement
        // ran and not just the version bump.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"entries"})) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void workerRunsTasksOnItsThreadUntilStopped() throws Exception {
        CallbackSlot callbacks = new CallbackSlot();
        MultiRoleHolder pool = new MultiRoleHolder(Process.THREAD_PRIORITY_BACKGROUND, new HostBinding(), callbacks);
        // The constructor registers the holder as the callbacks' owner before start is called.
        assertSame(pool, callbacks.owner);
        pool.start();
        // The cast relies on start having put a HandlerThread in payload.
        HandlerThread thread = (HandlerThread) pool.payload;
        AtomicReference<String> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        pool.post(new WorkerTask(() -> {
            ranOn.set(Thread.currentThread().getName());
            done.countDown();
        }));

        // The task counts the latch down. The five-second await bounds the wait and returns false
        // on timeout, which fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The name shows the task ran on the holder's own thread and not on the test thread.
        assertEquals("Sqflite", ranOn.get());
        pool.stop();
        // A bounded join followed by the isAlive check shows that stop lets the thread end.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void pairsGrowTheArray() {
        MultiRoleHolder pairs = new MultiRoleHolder(0, (byte) 0);
        EntryValue[] values = new EntryValue[5];
        for (int i = 0; i < 5; i++) {
            values[i] = new EntryValue(i);
            pairs.addPair("key" + i, values[i]);
        }

        // slot counts pairs, not cells. Five pairs fill ten cells, with keys and values
        // alternating. The array may be longer, so copyOf compares only the first ten.
        assertEquals(5, pairs.slot);
        Object[] array = (Object[]) pairs.payload;
        assertArrayEquals(new Object[]{"key0", values[0], "key1", values[1], "key2", values[2], "key3", values[3],
                "key4", values[4]}, Arrays.copyOf(array, 10));
    }
}
