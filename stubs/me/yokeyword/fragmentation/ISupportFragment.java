// Stand-in for the Fragmentation library's ISupportFragment (me.yokeyword, not on Maven Central): a fragment that a SupportFragmentDelegate serves.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
