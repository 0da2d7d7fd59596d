/*
 * Serializes four order reply beans, each holding a DATA entry or a one-entry DATA list, into an
 * in-memory ObjectOutputStream. Any class reachable from them that is not Serializable makes
 * writeObject throw NotSerializableException, and that fails the test.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

/** The order replies are Serializable, entries under DATA included, so they can travel as extras. */
public class SerializableEnityTest {
    @Test
    public void orderRepliesWithEntriesSerialize() throws Exception {
        MyOrderDetails own = new MyOrderDetails();
        own.setDATA(new MyOrderDetails.DATABean());
        MailOrderDetails pending = new MailOrderDetails();
        pending.setDATA(new MailOrderDetails.DATABean());
        MyTaskEnity tasks = new MyTaskEnity();
        tasks.setDATA(Collections.singletonList(new MyTaskEnity.DATABean()));
        MailOrderEnity orders = new MailOrderEnity();
        orders.setDATA(Collections.singletonList(new MailOrderEnity.DATABean()));
        // The written bytes are thrown away; the check is only that no exception is thrown.
        for (Object reply : new Object[]{own, pending, tasks, orders}) {
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(reply);
        }
    }
}
