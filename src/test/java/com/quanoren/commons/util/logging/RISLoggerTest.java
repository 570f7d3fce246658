/*
 * Checks that RISLogger drops a warning whose stack trace repeats one just logged. Once
 * SUPPRESS_LOG_MILLIS has passed, it logs the repeat again but cuts the trace to a single marker
 * frame. Each record it emits is a RISLogRecord.
 */
package com.quanoren.commons.util.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class RISLoggerTest {

    @Test
    public void repeatedWarningTraceIsDroppedThenSuppressed() throws Exception {
        List<LogRecord> records = new ArrayList<>();
        RISLogger logger = (RISLogger) RISLogger.getLogger("RISLoggerTest");
        // Keeps records away from the parent handlers, so only the list below receives them.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Exception first = new IllegalStateException("x");
        Exception repeat = new IllegalStateException("y");
        // The repeat differs from the first exception only in its message, so its stack trace is
        // the same.
        repeat.setStackTrace(first.getStackTrace());

        logger.log(Level.WARNING, "first", first);
        logger.log(Level.WARNING, "dropped", repeat);
        assertEquals(1, records.size());
        // The first record keeps its full trace.
        assertEquals(first.getStackTrace().length, records.get(0).getThrown().getStackTrace().length);
        assertEquals(RISLogRecord.class, records.get(0).getClass());

        // Waiting past the suppression window, with a 100 ms margin, lets the repeat be logged
        // again.
        Thread.sleep(RISLogger.SUPPRESS_LOG_MILLIS + 100);
        logger.log(Level.WARNING, "later", repeat);
        assertEquals(2, records.size());
        StackTraceElement[] trace = records.get(1).getThrown().getStackTrace();
        // The second record's trace has been replaced by one frame whose method name carries the
        // suppression notice.
        assertEquals(1, trace.length);
        assertEquals("TRACE SUPPRESSED! Printed above < 30 secs ago.", trace[0].getMethodName());
    }
}
