/*
 * Empty Dagger module that adds no bindings to the component.
 */
package com.calmefen.di;

import dagger.Module;

@Module abstract class ViewModelModule {
}
