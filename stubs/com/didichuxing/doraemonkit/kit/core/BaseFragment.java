/*
 * STAND-IN: DoKit (io.github.didi.dokit, a debug tool) is not in the build. Base class of DoKit's tool pages;
 * the app only names it as a type.
 */
package com.didichuxing.doraemonkit.kit.core;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
