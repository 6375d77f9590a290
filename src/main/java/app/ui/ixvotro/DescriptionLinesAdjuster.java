package app.ui.ixvotro;

/**
 * Sets the title to 2 or 3 lines
 * depending on the description's line count
 */
public class DescriptionLinesAdjuster implements Runnable {

    public final IxvoTroAdapter.IxvoTroViewHolder holder;

    public DescriptionLinesAdjuster(IxvoTroAdapter adapter, IxvoTroAdapter.IxvoTroViewHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    public void run() {
        // getLineCount is 0 until the text has been laid out, so this must run posted after
        // layout.
        if (this.holder.binding.description.getLineCount() > 1) {
            this.holder.binding.title.setLines(2);
        } else {
            this.holder.binding.title.setLines(3);
        }
    }
}
