/*
 * Callback that receives the code of a tapped language row.
 */
package com.zalvabex.pinlock.locksecurity.feature.languageStart;

public interface IClickItemLanguage {
    void onClickItemLanguage(String language);
}
