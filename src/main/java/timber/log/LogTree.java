package timber.log;

import compose.ComposeHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A facade for handling logging calls.
 */
public abstract class LogTree {

    /**
     * Each thread has its own slot, so a tag set on one thread never labels another thread's
     * message.
     */
    final ThreadLocal<String> explicitTag = new ThreadLocal<>();
    @Deprecated
    public boolean isLoggable(int priority) {
        // The default lets every priority through; subclasses narrow it.
        return true;
    }
    public String getTag() {

        // Reading the tag clears it, so an explicit tag applies to one message on this thread
        // only.
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * Write a log message to its destination.
     *
     * @param priority Log level. See [Log] for constants.
     * @param tag Explicit or inferred tag. May be `null`.
     * @param message Formatted log message.
     * @param t Accompanying exception. May be `null`.
     */
    public abstract void log(int priority, String tag, String message, Throwable t);
    public abstract void v(String message, Object ...args);
    public abstract void e(Throwable t);
    public abstract void d(String message, Object ...args);
    public abstract void d(Throwable t, String message, Object ...args);
    public abstract void e(String message, Object ...args);

    public abstract void e(Throwable t, String message, Object ...args);

    public abstract void w(String message, Object ...args);
    public abstract void w(Throwable t, String message, Object ...args);


    /**
     * Formats a log message with its arguments.
     */
    public String formatMessage(String format, Object[] args) {
        // String.format throws IllegalFormatException when the format and args do not match.
        return String.format(format, args);
    }


    /**
     * Return whether a message at `priority` or `tag` should be logged.
     * Falls back to [isLoggable] with the priority only.
     */
    public boolean isLoggable(
    String tag, int priority) {
        return isLoggable(priority);
    }
        /**
         * Order matters: the thread's tag is taken before the loggable check, then the message is
         * built, and only then is log called.
         */
        public final void prepareLog(int priority, Throwable t, String message, Object... args) {
        // Consume tag even when message is not loggable so that next message is correctly tagged.
        String tag = getTag();
        
        if (!isLoggable(
                tag, priority
                )) {
            return;
        }
        // An empty message counts as null, so "" with a throwable logs only the stack trace.
        if (message != null) {
            if (message.length() == 0) {
                message = null;
            }
        }
        if (message == null) {
            if (t == null) {
                return;  // Swallow message if it's null and there's no throwable.
            }
            StringWriter sw = new StringWriter(256);
            // The writer has no autoflush, so the flush below is needed before the buffer is read.
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            message = sw.toString();
        } else {
            // Formatting runs only when there are args, so a message holding a literal % with no
            // args passes through unchanged.
            if (args != null && args.length > 0) {
                message = formatMessage(message, args);
            }
            if (t != null) {
                StringWriter sw = new StringWriter(256);
                PrintWriter pw = new PrintWriter(sw, false);
                t.printStackTrace(pw);
                pw.flush();
                // The result is the message, then a newline, then the full stack trace.
                message = ComposeHelper.concatToBuilder(message, "\n").append(sw.toString()).toString();

            }
        }
        log(priority, tag, message,
            t
        );
    }
    
    }
