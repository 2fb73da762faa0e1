/*
 * Registers the application with the process-wide lifecycle in onCreate, so the annotated handlers
 * run on process-level events rather than per activity. Only the ON_START handler does any work:
 * it raises MainActivity's firstLaunch flag.
 */
package nl.fentavo.spider;

import android.app.Application;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import nl.fentavo.spider.ui.MainActivity;

public class SpiderApplication extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();

        // A VmPolicy built with no detections replaces any earlier VM policy, so no VM-level
        // violations are detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {}

    /**
     * Process ON_START fires on first start and again on each return from the background, so
     * firstLaunch is set true each time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        MainActivity.firstLaunch = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {}

}
