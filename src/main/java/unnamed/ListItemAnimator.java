package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The item animator of the app's lists: the standard add, remove, move and change animations. */
public class ListItemAnimator extends DefaultItemAnimator {
}
