// Stands in for androidx.databinding.library.R, the R class of the data binding runtime's AAR
// (served by no registry): its one id, dataBinding, is the app's id resource of that name, the
// key under which a binding layout's root view holds its binding.
package androidx.databinding.library;

public final class R {
    public static class id extends pt.mcdonalds.R.id {
    }
}
