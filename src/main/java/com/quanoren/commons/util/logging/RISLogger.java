package com.quanoren.commons.util.logging;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * This class provides Java log support.
 * Like the Java Logger class which provides basic logging support, but with type-specific 
 * methods for emitting log records.
 * 
 * This logger implements log suppression for Warning and Severe messages with stack trace.
 */
public class RISLogger extends Logger {
	
	// Suppression is determined within this interval of time.  
	public static final int SUPPRESS_TRACE_SECS = 30;
	// A repeated trace logged within this many milliseconds of the previous one is dropped entirely. 
	public static final int SUPPRESS_LOG_MILLIS = 1*1000;

	/**
	 * This flag is not read by any of the code in this class.
	 */
	private static final boolean traceCacheEnabled = true;
	
	// Single fake stack frame put in place of a trace that was already printed recently.
	private static final String traceSuppressedMsg = "TRACE SUPPRESSED! Printed above < " + SUPPRESS_TRACE_SECS + " secs ago.";
	
	/**
	 * A holder for a millisecond timestamp that is updated in place inside a cached entry. Its
	 * accessors are synchronized so that a read made outside the caller's lock still sees the
	 * latest write.
	 */
	private static class MutableLong {
		private long longValue = 0L;

		public MutableLong(long initValue) {
			longValue = initValue;
		}
		
		public synchronized void updateValue(long updatedValue) {
			longValue = updatedValue;
		}
		
		public synchronized long getValue() {
			return longValue;
		}
	}
	
	/**
	 * This is one cache per JVM, shared by all loggers, keyed by the trace hash. It holds at most
	 * 1000 traces. An evicted or expired trace counts as new on its next sighting and is printed
	 * in full.
	 */
	private static final LoadingCache<Integer, MutableLong> stackTraceHashCache  = CacheBuilder.newBuilder()
			.expireAfterWrite(SUPPRESS_TRACE_SECS, TimeUnit.SECONDS)
		    .maximumSize(1000)
		    .build(
		            new CacheLoader<Integer, MutableLong>() {
		                // The value -1 is the "never printed" sentinel that doWeNeedToLog checks
		                // for. Real timestamps are never negative.
		                public MutableLong load(Integer key) throws Exception {
		                    return new MutableLong(-1);
		                }
		            });	
	
	/**
	 * Names the logger after the calling class. Frame 0 is this method and frame 1 is its caller,
	 * so this must be called directly and not through a helper. If a plain Logger is already
	 * registered under that class name, the cast throws ClassCastException.
	 */
	public static RISLogger getLogger() {
		// Locks on the same monitor as getLogger(String), so a lookup and a registration cannot
		// interleave with another one.
		synchronized(Logger.class) {
			// get the caller's name
			Throwable ex = new Throwable();
			StackTraceElement[] stackElements = ex.getStackTrace();
			String classname= stackElements[1].getClassName();
			// use that class name to get this logger type
			return (RISLogger) getLogger(classname);
		}
	}

	// Replacement for LoggingManager.getLogger(name)
	public static Logger getLogger(String name) {
		// The check-then-add sequence runs under a class-wide lock. Without it, two threads could
		// both create an RISLogger for the same name.
		synchronized(Logger.class) {
			// check for an existing logger with this name
			LogManager manager = LogManager.getLogManager();
			// An existing logger under this name is returned as is. That logger may not be an
			// RISLogger if it was created elsewhere.
			Logger result = manager.getLogger(name);
			if (result == null) {
				result = new RISLogger(name);
				// add it into the LogManager and then retrieve it from the LogManager
				// to ensure the caller gets a valid underlying java logger
				manager.addLogger(result);
				// The logger is read back from the LogManager so the caller always gets the
				// registered instance. If addLogger declined because the name was already taken,
				// this still returns the logger that holds the name.
				return manager.getLogger(name);
			}
			// return the actual underlying java logger
			return result;
		}
	}
	
	// Creates our own RISLogger in order to force use of getLogger() as above and ensure that
	// all ris logging is happening with the actual java logger (registered with the LogManager)
	// that has our ris logging customizations
	public RISLogger(String name) {
		// No resource bundle is bound at construction.
		super(name, null);
	}
	
	/**
	 * The shared path for every log overload. It builds the record from createLogRecord, copies
	 * only the non-null parameters and source fields, and sends any Throwable through suppression
	 * first. Callers have already passed isLoggable, so no level check is repeated here.
	 */
	private void logIfNeeded(Throwable throwableObj, String message, Object[] strings,
			String sourceClass, String sourceMethod, Level logLevel){
		LogRecord lr = createLogRecord(logLevel, message);
		// A null parameter array leaves the record's parameters unset rather than empty.
		if (strings != null)
			lr.setParameters(strings);
		if (sourceClass != null)
			lr.setSourceClassName(sourceClass);
		if (sourceMethod != null)
			lr.setSourceMethodName(sourceMethod);
		// Records without a Throwable are never suppressed, at any level.
		if (throwableObj != null) {
			if (doWeNeedToLog(throwableObj, logLevel, lr)) {
				doLog(lr);
			}
		} else {
			doLog(lr);
		}
	}
	
	/**
	 * The variant without source class or method. Both are left unset on the record.
	 */
	private void logIfNeeded(Throwable throwableObj, String message, Object[] strings, Level logLevel){
		logIfNeeded(throwableObj, message, strings, null, null, logLevel);
	}
	
	/**
	 * Decides whether a record that carries a Throwable is emitted, and attaches the Throwable
	 * when it is. Returns false only for a WARNING or SEVERE repeat inside the 1000 ms gap. A
	 * first sighting, or a sighting after the cache entry was expired or evicted, prints the full
	 * trace again.
	 */
	private boolean doWeNeedToLog(Throwable throwableObj, Level logLevel, LogRecord logRecord) {
		// If not a warning nor a severe, normal process of logging vs. no logging does not change 
		boolean logTheMessage = true;
		
		// Only the exact WARNING and SEVERE Level instances are checked, because the comparison is
		// by reference. Every other level, including a custom level with the same numeric value,
		// always logs with the full trace.
		if ((logLevel == Level.WARNING || logLevel == Level.SEVERE)) {
			StackTraceElement[] traceArray = throwableObj.getStackTrace();
			// Identical traces from the same exception class share one key. The key is the class
			// name's hash times 31 plus the hash of the stack frame array. The message text is not
			// part of the key, so two different messages with the same trace count as repeats. Two
			// unrelated traces that collide on this int are also treated as one.
			int throwableObjHash = throwableObj.getClass().getName().hashCode() * 31 + Arrays.hashCode(traceArray);
			// The first lookup for a key loads a MutableLong holding -1, which marks the trace as
			// not yet printed. The entry expires 30 seconds after it was loaded. Calls to
			// updateValue change the object but do not write to the cache, so they do not extend
			// that expiry.
			MutableLong value = stackTraceHashCache.getUnchecked(throwableObjHash);
			// The lock is held on the cached value, so concurrent logs of the same trace check and
			// stamp its time one after another instead of both seeing -1.
			synchronized(value) {
				long currentVal = value.getValue();
				long now = System.currentTimeMillis();
				// First sighting inside the window: the time is stamped and the real trace is
				// logged in full.
				if (value.getValue() < 0) {
					value.updateValue(now);
				} else {
					// A repeat within 1000 ms of the last stamp is dropped completely, message
					// included. For example, with a stamp at 10 000 and now at 10 400, the gap of
					// 400 is under 1000, so nothing is logged and the stamp stays at 10 000.
					if (now - currentVal < SUPPRESS_LOG_MILLIS) {
						logTheMessage=false;
					} else {
						// A later repeat is still logged, but its trace is replaced by the single
						// marker frame. This changes the caller's Throwable itself, so any later
						// printing of that same object also shows only the marker. For example,
						// with a stamp at 10 000 and now at 12 000, the gap is 2000, so the record
						// is logged with the marker frame and the stamp moves to 12 000.
						// The marker frame has an empty class name, the marker text as its method
						// name, no file name and line 0.
						throwableObj.setStackTrace(new StackTraceElement[] { new StackTraceElement("", traceSuppressedMsg, null, 0) });
						value.updateValue(now);
					}
				}
			}
		} 
		 
		// If we did not need to hide the log -- we'll associate the Throwable with the above log record
		if (logTheMessage) {
			// The Throwable is attached only when the record will be logged. A dropped repeat
			// therefore leaves the record untouched.
			logRecord.setThrown(throwableObj);
		}
		
		return logTheMessage;
	}
	
	@Override
	public void log(Level level, String msg) {
		// Every overload checks the level before building its parameter array, so a disabled level
		// costs no boxing and no cache lookup.
		if (!isLoggable(level)) return;
		logIfNeeded(null, msg, null, level);
	}

	/**
	 * Every record this logger emits comes from here, so a subclass that overrides it changes all
	 * overloads at once.
	 */
	public LogRecord createLogRecord(Level level, String msg) {
		return new RISLogRecord(level, msg);
	}

	/*
	 * 	Logging domain:
	 * 		level
	 * 		thrown
	 * 		args
	 * 		args+(srcClass/srcMethod)
	 * 		args+(srcClass/srcMethod)+resourceBundle
	 * 
	 * 	Sub-domain:
	 * 		String
	 * 		bool
	 * 		byte
	 * 		char (sdk -> String ?)
	 * 		short
	 * 		int
	 * 		long
	 * 		float
	 * 		double
	 * 		Object[]
	 * 		Throwable
	 */

		/**
		 * Log a String with an Object parameter considering log level
		 * 
		 * @param level Log level
		 * @param msg String to log
		 * @param arg1 Object parameter
		 */
	@Override
	public void log(Level level, String msg, Object arg1) {
		if (!isLoggable(level)) return;
		// The parameters are stored in argument order. Placeholder {0} in msg refers to arg1.
		Object[] params = new Object[] {arg1};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and bool value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 bool parameter
	 */
	public void log(Level level, String msg, boolean arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Boolean.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and 2 bool value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 bool parameter
	 * @param arg2 bool parameter
	 */
	public void log(Level level, String msg, boolean arg1, boolean arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Boolean.valueOf(arg1), Boolean.valueOf(arg2)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and followed by 3 parameters - bool, long, long - value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Boolean parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 */
	public void log(Level level, String msg, boolean arg1, long arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Boolean.valueOf(arg1), Long.valueOf(arg2), Long.valueOf(arg3)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and followed by 2 parameters - bool, Object - value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Boolean parameter
	 * @param arg2 Object parameter
	 */
	public void log(Level level, String msg, boolean arg1, Object arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Boolean.valueOf(arg1), arg2};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and followed by 3 parameters - Boolean, Object, Object - value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Boolean parameter
	 * @param arg2 Object parameter
	 * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, boolean arg1, Object arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Boolean.valueOf(arg1), arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and followed by 3 parameters - Object, boolean, double - value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 boolean parameter
	 * @param arg3 double parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2, double arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {arg1, Boolean.valueOf(arg2), Double.valueOf(arg3)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and followed by 4 parameters - Object, Object, Object, long - value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 Object parameter
	 * @param arg4 long parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, Object arg3, long arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {arg1, arg2, arg3, Long.valueOf(arg4)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and byte value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 byte parameter
	 */
	public void log(Level level, String msg, byte arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Byte.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String and int value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 int parameter
	 */
	public void log(Level level, String msg, int arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Integer.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with 2 int parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 int parameter
	 * @param arg2 int parameter
	 */
	public void log(Level level, String msg, int arg1, int arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Integer.valueOf(arg1), Integer.valueOf(arg2)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with int, double and int parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 int parameter
	 * @param arg2 double parameter
	 * @param arg3 int parameter
	 */
	public void log(Level level, String msg, int arg1, double arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Integer.valueOf(arg1), Double.valueOf(arg2), Integer.valueOf(arg3)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with 3 int parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 int parameter
	 * @param arg2 int parameter
	 * @param arg3 int parameter
	 */
	public void log(Level level, String msg, int arg1, int arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Integer.valueOf(arg1), Integer.valueOf(arg2), Integer.valueOf(arg3)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with long value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 long parameter
	 */
	public void log(Level level, String msg, long arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Long.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a short value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 short parameter
	 */
	public void log(Level level, String msg, short arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Short.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a double value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 double parameter
	 */
	public void log(Level level, String msg, double arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Double.valueOf(arg1)};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 parameters considering log level
 	 * 
 	 * @param level Log level
 	 * @param msg String to log
 	 * @param arg1 Object parameter
 	 * @param arg2 Object parameter
 	 */
	public void log(Level level, String msg, Object arg1, Object arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with an object and a boolean parameter considering log level
	 * 
 	 * @param level Log level
 	 * @param msg String to log
 	 * @param arg1 Object parameter
 	 * @param arg2 boolean parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, Boolean.valueOf(arg2)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with long and object value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 long parameter
	 * @param arg2 Object parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Long.valueOf(arg1), arg2};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with object and long value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 long parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {arg1, Long.valueOf(arg2)};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with 2 long values considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 */
	public void log(Level level, String msg, long arg1, long arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Long.valueOf(arg1), Long.valueOf(arg2)};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with a throwable and an object array considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param throwableObj throwable object
	 * @param arg1 array of objects
	 */
	public void log(Level level, String msg, Throwable throwableObj, Object[] arg1) {
		if (!isLoggable(level)) return;
		// The caller's array is passed through as is, not copied, and the Throwable is not one of
		// the parameters.
		logIfNeeded(throwableObj, msg, arg1, level);
	}
	
	/**
	 * Log a String with a throwable and a long value considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param throwableObj throwable object
	 * @param arg1 long parameter
	 */
	public void log(Level level, String msg, Throwable throwableObj, long arg1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {Long.valueOf(arg1)};
		// In the Throwable overloads, the Throwable is never a format parameter, so placeholder
		// {0} refers to the first value after it.
		logIfNeeded(throwableObj, msg, params, level);
	}
	
	/**
	 * Log a String with a throwable and 2 object parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param throwableObj throwable object
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 */
	public void log(Level level, String msg, Throwable throwableObj, Object arg1, Object arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {arg1, arg2};
		logIfNeeded(throwableObj, msg, params, level);
	}
	
	/**
	 * Log a String with 3 object parameters considering log level
 	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 Object parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with an object, long and another object parameters considering log level
 	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, Object arg3) {
		if (!isLoggable(level)) return;
		// Primitive arguments are autoboxed into the array, which gives the same result as the
		// explicit valueOf calls in other overloads.
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with object, long and two object parameters considering log level
 	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with throwable object, long and two object parameters considering log level
 	 * 
     * @param level Log level
     * @param msg String to log
     * @param t throwable object
     * @param arg2 long parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Throwable t, long arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4};
		// The Throwable is separate from params here too, so arg2 becomes {0}.
		logIfNeeded(t, msg, params, level);
	}

	/**
	 * Log a String with long and two object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 Object parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with long and three object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 Object parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with a long and four object parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 long parameter
	 * @param arg2 Object parameter
	 * @param arg3 Object parameter
	 * @param arg4 Object parameter
	 * @param arg5 Object parameter
 	 */
	public void log(Level level, String msg, long arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with a Throwable object, a long and three object parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param t Throwable object
	 * @param arg1 long parameter
	 * @param arg2 Object parameter
	 * @param arg3 Object parameter
	 * @param arg4 Object parameter
 	 */
	public void log(Level level, String msg, Throwable t, long arg1, Object arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(t, msg, params, level);
	}
	/**
	 * Log a String with a long, an object, then long, long, and an object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 Object parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 Object parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2, long arg3, long arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with a long, an object, then long, and long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 Object parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2, long arg3, long arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 objects and a long considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a String with a long, an object and a long considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 long parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 */
	public void log(Level level, String msg, long arg1, Object arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 objects, a long and an object considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 objects and 2 longs considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3, long arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 objects and 3 longs considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3, long arg4, long arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a String with 2 objects and 4 longs considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
	 * @param arg6 long parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3, long arg4, long arg5,
			long arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a throwable, an java.lang.Object and 4 long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t throwable
     * @param arg3 Object parameter
     * @param arg4 long parameter
     * @param arg5 long parameter
     * @param arg6 long parameter
     * @param arg7 long parameter
	 */
	public void log(Level level, String msg, Throwable t, Object arg3, long arg4, long arg5, long arg6, long arg7) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg3, arg4, arg5, arg6, arg7};
		// The parameters start at arg3 because the Throwable takes no slot, so arg3 is {0}.
		logIfNeeded(t, msg, params, level);
	}
	
	/**
	 * Logs a message and throwable, an object and 5 long parameters considering log level  
	 * 
     * @param level Log level
     * @param s String to log
     * @param t throwable
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 long parameter
     * @param arg6 long parameter
	 */

	public void log(Level level, String s, Throwable t, Object arg1, long arg2, long arg3, long arg4, long arg5,
			long arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(t, s, params, level);
	}
	/**
	 * Logs message, object, long, long, long, long and long considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 long parameter
     * @param arg6 long parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, long arg3, long arg4, long arg5, long arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Logs a message and throwable, two objects, and three long parameters considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param t Throwable object
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
 	 */
	public void log(Level level, String msg, Throwable t, Object arg1, Object arg2, long arg3, long arg4,
			long arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(t, msg, params, level);
	}
	
	/**
	 * Log a throwable, an object then a long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t Throwable object
     * @param arg2 Object parameter
     * @param arg3 long parameter
	 */
	public void log(Level level, String msg, Throwable t, Object arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3};
		logIfNeeded(t, msg, params, level);
	}

	/**
	 * Log an int and 2 java.lang.Object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg2 int parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, int arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log a throwable, then two long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t Java Throwable
     * @param arg2 long parameter
     * @param arg3 long parameter
	 */
	public void log(Level level, String msg, Throwable t, long arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3};
		logIfNeeded(t, msg, params, level);
	}
	
	/**
	 * Log an java.lang.Object and 2 long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log an java.lang.Object and 3 long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, long arg3, long arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object, 3 long and 2 object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 Object parameter
     * @param arg6 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, long arg3, long arg4, Object arg5, Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object, 2 longs and a string
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 String parameter
	 */
	public void log(Level level, String msg, Object arg1, long arg2, long arg3, String arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log an 2 longs and object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 long parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, long arg1, long arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an 2 longs and 2 object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 long parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, long arg1, long arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}
	
	/**
	 * Log an message with a throwable, 2 long parameters and an object parameter considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t Java Throwable
     * @param arg1 long parameter
     * @param arg2 long parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, Throwable t, long arg1, long arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(t, msg, params, level);
	}
	/**
	 * Log an message and 3 long parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 long parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
	 */
	public void log(Level level, String msg, long arg1, long arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	
	/**
	 * Log an float parameters considering log level  
	 * 
     * @param level Log level
     * @param s String to log
     * @param arg1 float parameter
     * @param arg2 float parameter
     * @param arg3 float parameter
	 */
	public void log(Level level, String s, float arg1, float arg2, float arg3) {
		if (!isLoggable(level)) return;
		// The floats are boxed as Float, not Double.
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, s, params, level);
	}

	
	/**
	 * Log a message with throwable, 3 longs, and an object parameters considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param throwable Java throwable
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 Object parameter
 	 */
	public void log(Level level, String s, Throwable throwable, long arg1, long arg2, long arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(throwable, s, params, level);
	}

	/**
	 * Log an 3 longs and an object parameter considering log level  
	 * 
     * @param level Log level
     * @param s String to log
     * @param arg1 long parameter
     * @param arg2 long parameter
     * @param arg3 long parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Log a message with three longs, then two objects considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 Object parameter
	 * @param arg5 Object parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, Object arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Log a message with longs, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, long arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, s, params, level);
	}
	/**
	 * Log a message with longs and an object, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 object parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, long arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	/**
	 * Log a message with longs, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, long arg4, long arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Log a message with longs, double, long, long, and double, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 double parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
	 * @param arg6 double parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, double arg3, long arg4, long arg5,
			double arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}
	/**
	 * Log a message with object and four longs, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 Object parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 long parameter
 	 */
	public void log(Level level, String s, Object arg1, long arg2, long arg3, long arg4, long arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	/**
	 * Log a message with four longs, then two objects, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 long parameter
	 * @param arg2 long parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 Object parameter
	 * @param arg6 Object parameter
 	 */
	public void log(Level level, String s, long arg1, long arg2, long arg3, long arg4, Object arg5, Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}
	/**
	 * Log a message with two objects and an int, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 Object parameter
	 * @param arg2 Object parameter
	 * @param arg3 int parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Log msg and throwable with an object and an int parameter
	 * 
	 * @param level Log level
	 * @param s The msg to be printed
	 * @param throwable The throwable attached
	 * @param arg1 object parameter
	 * @param arg2 int parameter
	 */
	public void log(Level level, String s, Throwable throwable, Object arg1, int arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2};
		logIfNeeded(throwable, s, params, level);
	}

	/**
	 * Log an object, boolean then object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 boolean parameter
     * @param arg3 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object, a boolean and 2 object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 boolean parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object and 2 boolean parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 boolean parameter
     * @param arg3 boolean parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2, boolean arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object and an int then object and int parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 int parameter
     * @param arg3 Object parameter
     * @param arg4 int parameter
	 */
	public void log(Level level, String msg, Object arg1, int arg2, Object arg3, int arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an java.lang.Object and 2 int parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 int parameter
     * @param arg3 int parameter
	 */
	public void log(Level level, String msg, Object arg1, int arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log 4 object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 Object parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an 2 objects, three longs then object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 Object parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 long parameter
     * @param arg6 Object parameter
	 */
	public void log(Level level, String msg, Object arg1, Object arg2, long arg3, long arg4, long arg5, Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log an single object and a double parameter considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param arg1 Object parameter
	 * @param arg2 double parameter
	 */
	public void log(Level level, String msg, Object arg1, double arg2) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log a throwable, a single object and a double parameter considering log level
	 * 
	 * @param level Log level
	 * @param msg String to log
	 * @param throwable throwable
	 * @param arg2 Object parameter
	 * @param arg3 double parameter
	 */
	public void log(Level level, String msg, Throwable throwable, Object arg2, double arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3};
		logIfNeeded(throwable, msg, params, level);
	}

	/**
	 * Log first a throw, then three object parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t Java Throwable
     * @param arg2 Object parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
	 */
	public void log(Level level, String msg, Throwable t, Object arg2, Object arg3, Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4};
		logIfNeeded(t, msg, params, level);
	}
	
	/**
	 * Log first a throw, then three objects, and a boolean parameter considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param t Java Throwable
     * @param arg2 Object parameter
     * @param arg3 Object parameter
     * @param arg4 Object parameter
     * @param arg5 boolean parameter
	 */
	public void log(Level level, String msg, Throwable t, Object arg2, Object arg3, Object arg4, boolean arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4, arg5};
		logIfNeeded(t, msg, params, level);
	}
	/**
	 * Log an object, two longs, and an object parameter considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg2 Object parameter
     * @param arg3 long parameter
     * @param arg4 long parameter
     * @param arg5 Object parameter
	 */
	public void log(Level level, String msg, Object arg2, long arg3, long arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4, arg5};
		logIfNeeded(null, msg, params, level);
	}	
	/**
	 * Log an object then three boolean parameters considering log level  
	 * 
     * @param level Log level
     * @param msg String to log
     * @param arg1 Object parameter
     * @param arg2 boolean parameter
     * @param arg3 boolean parameter
     * @param arg4 boolean parameter
	 */
	public void log(Level level, String msg, Object arg1, boolean arg2, boolean arg3, boolean arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, msg, params, level);
	}

	/**
	 * Log 4 booleans considering log level
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 boolean parameter
	 * @param arg2 boolean parameter
	 * @param arg3 boolean parameter
	 * @param arg4 boolean parameter
 	 */
	public void log(Level level, String s, boolean arg1, boolean arg2, boolean arg3, boolean arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, s, params, level);
	}
	
	/** 
	 * Log a String with 5 objects, considering log level
	 *
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 object parameter
	 * @param arg5 object parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Log a String with 2 objects, two longs and two objects, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg5 object parameter
	 * @param arg6 object parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, long arg3, long arg4, Object arg5,
			Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Log a String with 2 objects, two longs and an object, considering log level
	 * 
	 * @param level Log level
	 * @param s String to log
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 long parameter
	 * @param arg4 long parameter
	 * @param arg6 object parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, long arg3, long arg4, Object arg6) {
		if (!isLoggable(level)) return;
		// The array holds five values, so arg6 here is {4}.
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg6};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Log msg and throwable with 4 objects
	 * 
	 * @param level Log level
	 * @param s The msg to be printed
	 * @param throwable The throwable attached
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 object parameter
	 */
	public void log(Level level, String s, Throwable throwable, Object arg1, Object arg2, Object arg3,
			Object arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(throwable, s, params, level);
	}

	/**
	 * Log msg and throwable with 5 objects
	 * 
	 * @param level Log level
	 * @param s The msg to be printed
	 * @param throwable The throwable attached
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 object parameter
	 * @param arg5 object parameter
	 */
	public void log(Level level, String s, Throwable throwable, Object arg1, Object arg2, Object arg3,
			Object arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(throwable, s, params, level);
	}
	
	/**
	 * Log msg and throwable with 1 object
	 * 
	 * @param s The msg to be printed
	 * @param throwable The throwable attached
	 * @param arg object argument
	 */
	public void log(Level level, String s, Throwable throwable, Object arg) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg};
		logIfNeeded(throwable, s, params, level);
	}	
	
	/**
	 * Log msg and throwable with 1 boolean
	 * 
	 * @param s The msg to be printed
	 * @param throwable The throwable attached
	 * @param arg boolean argument
	 */
	public void log(Level level, String s, Throwable throwable, boolean arg) {
		if (!isLoggable(level)) return;
		// The single boolean becomes {0}. A WARNING or SEVERE repeat of the same trace inside the
		// gap drops the whole message.
		Object[] params = new Object[]{arg};
		logIfNeeded(throwable, s, params, level);
	}

	/**
	 * Log a String with a Throwable, two objects and an int parameter
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param t Throwable
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 int parameter
 	 */
	public void log(Level level, String s, Throwable t, Object arg1, Object arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(t, s, params, level);
	}

	/**
	 * Log a String with a Throwable, 2 objects and a long parameter
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param t Throwable
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 long parameter
 	 */
	public void log(Level level, String s, Throwable t, Object arg1, Object arg2, long arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(t, s, params, level);
	}

	/**
	 * Log a String with a throwable, an object, a long and an object parameter
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param t Throwable to log
	 * @param arg1 object parameter
	 * @param arg2 long parameter
	 * @param arg3 object parameter
 	 */
	public void log(Level level, String s, Throwable t, Object arg1, long arg2, Object arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(t, s, params, level);
	}

	/**
	 * Log a String with 3 objects, and an int parameter
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 int parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, int arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Log a String with 2 objects, a long and an int parameter
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 long parameter
	 * @param arg4 int parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, long arg3, int arg4) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Same as the overload above with an int last, but with the Throwable, so WARNING and SEVERE
	 * calls can be suppressed.
	 */
	public void log(Level level, String s, Throwable throwable, Object arg1, long arg2, int arg3) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3};
		logIfNeeded(throwable, s, params, level);
	}

	/**
	 * Log a String with 3 objects and 2 int parameters
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 int parameter
	 * @param arg5 int parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, int arg4, int arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Log a String with 3 objects, 2 int parameters and an object
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 int parameter
	 * @param arg5 int parameter
	 * @param arg6 object parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, int arg4, int arg5, Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Log a String with 6 objects
	 * 
	 * @param level Log level
	 * @param s String to log 
	 * @param arg1 object parameter
	 * @param arg2 object parameter
	 * @param arg3 object parameter
	 * @param arg4 object parameter
	 * @param arg5 object parameter
	 * @param arg6 object parameter
 	 */
	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object arg1, int arg2, Object arg3, int arg4, Object arg5,
			boolean arg6) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object arg1, int arg2, Object arg3, int arg4, Object arg5) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6, Object arg7) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6, Object arg7, Object arg8) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Throwable t, Object arg2, Object arg3, Object arg4, Object arg5,
			Object arg6, Object arg7) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg2, arg3, arg4, arg5, arg6, arg7};
		logIfNeeded(t, s, params, level);
	}

	public void log(Level level, String s, Throwable throwable, Object arg1, Object arg2, Object arg3, Object arg4,
			Object arg5, Object arg6, Object arg7) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
		logIfNeeded(throwable, s, params, level);
	}
	
	public void log(Level level, String s, Throwable throwable, Object arg1, Object arg2, Object arg3, Object arg4,
			Object arg5, Object arg6, Object arg7, Object arg8) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
		logIfNeeded(throwable, s, params, level);
	}
	
	public void log(Level level, String s, Object a1, Object a2, Object a3, Object a4, Object a5,
			Object a6, Object a7, Object a8, Object a9) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{a1, a2, a3, a4, a5, a6, a7, a8, a9};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object a1, Object a2, Object a3, Object a4, Object a5,
			Object a6, Object a7, Object a8, Object a9, Object a10) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{a1, a2, a3, a4, a5, a6, a7, a8, a9, a10};
		logIfNeeded(null, s, params, level);
	}

	public void log(Level level, String s, Object a1, int a2, Object a3, Object a4, int a5,
			Object a6, Object a7) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{a1, a2, a3, a4, a5, a6, a7};
		logIfNeeded(null, s, params, level);
	}

	/**
	 * Twelve positional values, {0} through {11}, are the most any fixed overload here takes.
	 * Longer lists go through the Object[] variant.
	 */
	public void log(Level level, String s, Object a1, Object a2, Object a3, Object a4, Object a5,
			Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[]{a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12};
		logIfNeeded(null, s, params, level);
	}
	
	/**
	 * Overrides Logger so that even the array form goes through the record factory and doLog.
	 */
	@Override
	public void log(Level level, String msg, Object[] params) {
		if (!isLoggable(level)) return;
		logIfNeeded(null, msg, params, level);
	}

	@Override
	public void log(Level level, String msg, Throwable thrown) {
		// The overridden Throwable form. WARNING and SEVERE repeats are suppressed here and other
		// levels log normally.
		if (!isLoggable(level)) return;
		logIfNeeded(thrown, msg, null, level);
	}

	// -----------------------------------------------------------------------------//
	// logp variants pass the explicit source class and method on to logIfNeeded
	// -----------------------------------------------------------------------------//
	@Override
	public void logp(Level level, String sourceClass, String sourceMethod,
			String msg) {
		// Explicit source class and method are copied onto the record only when non-null.
		if (!isLoggable(level)) return;
		logIfNeeded(null, msg, null, sourceClass, sourceMethod, level);
	}

	@Override
	public void logp(Level level, String sourceClass, String sourceMethod, String msg,
			Object param1) {
		if (!isLoggable(level)) return;
		Object[] params = new Object[] {param1};
		logIfNeeded(null, msg, params, sourceClass, sourceMethod, level);
	}

	@Override
	public void logp(Level level, String sourceClass, String sourceMethod, String msg,
			Object[] params) {
		if (!isLoggable(level)) return;
		logIfNeeded(null, msg, params, sourceClass, sourceMethod, level);
	}

	@Override
	public void logp(Level level, String sourceClass, String sourceMethod, String msg,
			Throwable thrown) {
		if (!isLoggable(level)) return;
		// The Throwable form of logp is also subject to trace suppression.
		logIfNeeded(thrown, msg, null, sourceClass, sourceMethod, level);
	}
	

	// Used to multiplex doLog(LogRecord lr, String rbname) for all log variants
	protected void doLog(LogRecord lr) {
		// The bundle name is null for every non-logrb path.
		doLog(lr, null);
	}

	protected void doLog(LogRecord lr, String rbname) {
		// The logger name is set on every record before it is published.
		lr.setLoggerName(getName());
		
		// The rbname argument is not applied to the record, so logrb output is not localised by
		// it.
		try {
			// the resource bundle name is ignored
			log(lr);
		} catch (NullPointerException e) {
			// A NullPointerException raised while publishing is reported on stderr instead of
			// reaching the caller. The report shows the level, the raw message and the parameters.
			System.err.println("Attempt to log message failed: level=" + lr.getLevel() + "; msg=" + lr.getMessage() 
					+ " parameters:" + Arrays.toString(lr.getParameters()));
		}
	}
	
	@Override
	public void logrb(Level level, String sourceClass, String sourceMethod,
			String bundleName, String msg) {
		if (!isLoggable(level)) return;
		// logrb records without a Throwable skip logIfNeeded, so the source fields are set even
		// when null.
		LogRecord lr = createLogRecord(level, msg);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		doLog(lr, bundleName);
	}

	@Override
	public void logrb(Level level, String sourceClass, String sourceMethod,
			String bundleName, String msg, Object param1) {
		if (!isLoggable(level)) return;
		LogRecord lr = createLogRecord(level, msg);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		// The single parameter is wrapped so that placeholder {0} resolves to param1.
		Object params[] = { param1 };
		lr.setParameters(params);
		doLog(lr, bundleName);
	}

	@Override
	public void logrb(Level level, String sourceClass, String sourceMethod,
			String bundleName, String msg, Object[] params) {
		if (!isLoggable(level)) return;
		LogRecord lr = createLogRecord(level, msg);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		// The given array is attached as is, and null is allowed.
		lr.setParameters(params);
		doLog(lr, bundleName);
	}

	@Override
	public void logrb(Level level, String sourceClass, String sourceMethod,
			String bundleName, String msg, Throwable thrown) {
		if (!isLoggable(level)) return;
		// Unlike the other logrb overloads, this one runs through suppression, and the bundle name
		// is dropped here entirely.
		logIfNeeded(thrown, msg, null, sourceClass, sourceMethod, level);
	}
}
