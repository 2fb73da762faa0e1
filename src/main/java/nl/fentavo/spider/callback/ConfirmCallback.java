package nl.fentavo.spider.callback;

/**
 * Callback when confirmed or canceled
 */
public interface ConfirmCallback {
    /**
     * Method to be called upon confirmation
     */
    void onConfirm();

    /**
     * Method to be called upon cancellation
     */
    void onCancel();
}
