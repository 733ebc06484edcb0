// Replacement for support-v4's Fragment: empty; Glide 3 names it (with(Fragment), SupportRequestManagerFragment) at compile and run time.
package android.support.v4.app;

public class Fragment {
}
