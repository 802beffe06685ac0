package app.recordupdate;

import androidx.fragment.app.g;

/**
 * Declares no members of its own. All behaviour comes from its superclass.
 */
public final class BaseFragment extends g {
}
