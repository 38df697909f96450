package ayalma.ir.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the expandable recycler view library (no registry here serves it), its adapter
 * under the obfuscated hook names its callers use: each group is a header row followed, while the
 * group is expanded, by its child rows. Expanding and collapsing insert and remove the child rows.
 */
public class ExpandableRecyclerView {

    /** Adapter hooks: i groups, f(group) children, n/l header create/bind, m/k child create/bind,
     *  g(group, child) a child's view type (not 0, the headers' type), o/e/d expanded state. */
    public abstract static class b<CVH extends RecyclerView.ViewHolder, GVH extends RecyclerView.ViewHolder, C, G>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int HEADER_TYPE = 0;
        public SparseBooleanArray expanded = new SparseBooleanArray();

        public abstract int i();

        public abstract int f(int group);

        public abstract int g(int group, int child);

        public abstract CVH m(ViewGroup parent, int viewType);

        public abstract GVH n(ViewGroup parent);

        public void k(CVH holder, int group, int child) {
        }

        public void l(GVH holder, int group) {
        }

        public void o(SparseBooleanArray state) {
            expanded = state;
            notifyDataSetChanged();
        }

        public void e(int group) {
            if (!expanded.get(group)) {
                expanded.put(group, true);
                notifyItemRangeInserted(headerPosition(group) + 1, f(group));
            }
        }

        public void d(int group) {
            if (expanded.get(group)) {
                expanded.put(group, false);
                notifyItemRangeRemoved(headerPosition(group) + 1, f(group));
            }
        }

        public int rows(int group) {
            return 1 + (expanded.get(group) ? f(group) : 0);
        }

        public int headerPosition(int group) {
            int position = 0;
            for (int gr = 0; gr < group; gr++) {
                position += rows(gr);
            }
            return position;
        }

        /** {group, child}; child is -1 for the group's header. */
        public int[] locate(int position) {
            for (int gr = 0; gr < i(); gr++) {
                if (position < rows(gr)) {
                    return new int[]{gr, position - 1};
                }
                position -= rows(gr);
            }
            throw new IndexOutOfBoundsException("row " + position);
        }

        @Override
        public int getItemCount() {
            return headerPosition(i());
        }

        @Override
        public int getItemViewType(int position) {
            int[] at = locate(position);
            return at[1] < 0 ? HEADER_TYPE : g(at[0], at[1]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == HEADER_TYPE ? n(parent) : m(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] at = locate(position);
            if (at[1] < 0) {
                l((GVH) holder, at[0]);
            } else {
                k((CVH) holder, at[0], at[1]);
            }
        }
    }
}
