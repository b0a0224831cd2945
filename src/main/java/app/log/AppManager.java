package app.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Keeps the app's open activities in the order they were created, the newest last. */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    public static void init(Application application) {
        INSTANCE.application = application;
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return application;
    }

    /** The activity on top, null when none is open. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The newest open activity of that class name, null when none is open. */
    public Activity getActivity(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getName().equals(className)) {
                return activities.get(i);
            }
        }
        return null;
    }

    public List<Activity> getAllActivities() {
        return new ArrayList<>(activities);
    }

    public int getActivityCount() {
        return activities.size();
    }

    /** Finishes every open activity but those of that class name. */
    public void finishAllExcept(String className) {
        for (Activity activity : getAllActivities()) {
            if (!activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    /** Finishes the activities above the newest one of that class name. */
    public void backTo(String className) {
        Activity target = getActivity(className);
        if (target == null) {
            return;
        }
        List<Activity> all = getAllActivities();
        for (int i = all.indexOf(target) + 1; i < all.size(); i++) {
            all.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
