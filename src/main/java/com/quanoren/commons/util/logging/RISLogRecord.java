package com.quanoren.commons.util.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * The log record that {@link RISLogger} emits.
 */
public class RISLogRecord extends LogRecord {

    private static final long serialVersionUID = 1L;

    /**
     * Adds nothing to LogRecord; only its class sets these records apart.
     */
    public RISLogRecord(Level level, String msg) {
        super(level, msg);
    }
}
