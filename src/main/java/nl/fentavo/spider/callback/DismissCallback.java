package nl.fentavo.spider.callback;

/**
 * Callback for completion
 */
public interface DismissCallback {
    /**
     * Method to be called upon completion
     */
    void onComplete();
}
