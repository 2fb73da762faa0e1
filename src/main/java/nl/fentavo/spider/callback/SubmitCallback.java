/*
 * Single-method callback that passes a keyword string to the implementer.
 */
package nl.fentavo.spider.callback;

public interface SubmitCallback {
    void onSubmit(String keyWord);
}
