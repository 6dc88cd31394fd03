/*
 * Collects reported statistics events in memory and, when onBackground is called, appends them to
 * the "statics_events" file in the app's files directory as one "moduleId,name,time" line each.
 * The event list is guarded by the cache's own lock, which Event.report also takes.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 统计事件缓存, App进入后台时写入文件
 */
public class EventCache {
    private final File file;
    private final List<Event> events = new ArrayList<>();
    private boolean foreground = true;

    public EventCache(Context context) {
        this.file = new File(context.getFilesDir(), "statics_events");
    }

    public synchronized void onForeground() {
        foreground = true;
    }

    public synchronized void onBackground() {
        foreground = false;
        try (Writer writer = new FileWriter(file, true)) {
            for (Event event : events) {
                writer.write(event.moduleId + "," + event.name + "," + event.time + "\n");
            }
            // Cleared only after every line has been written; if writing fails, the events stay in
            // the list for the next call.
            events.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static class Event {
        private final EventCache cache;
        private final int moduleId;
        private final String name;
        /**
         * The time is taken when the event is created, not when it is reported.
         */
        private final long time = System.currentTimeMillis();

        public Event(EventCache cache, int moduleId, String name) {
            this.cache = cache;
            this.moduleId = moduleId;
            this.name = name;
        }

        public void report() {
            synchronized (cache) {
                cache.events.add(this);
            }
        }
    }
}
