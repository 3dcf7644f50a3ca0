package com.calmefen.di;

/**
 * Marks a Fragment that gets its dependencies injected when it is created.
 */
public interface InjectableFragment {
}
