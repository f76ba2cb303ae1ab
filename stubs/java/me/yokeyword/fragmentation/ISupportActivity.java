// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation, not served by any registry): the
// app calls no Fragmentation API, so this only marks the activities that may host a SupportFragment.
package me.yokeyword.fragmentation;

/** Implemented by every activity that hosts a {@link SupportFragment}. */
public interface ISupportActivity {
}
