package com.project.zhyapplication;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import org.junit.Before;

/**
 * AppTestBase for screens with view models: the view-model factory that BaseActivity takes keeps the
 * Application of the first test in a static field, so each test drops it and gets one on its own App.
 */
public abstract class ScreenTestBase extends AppTestBase {
    @Before
    public void freshViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
