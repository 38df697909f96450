package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the tickets list: the default fades and moves. */
public class TicketItemAnimator extends DefaultItemAnimator {
}
