/*
 * Adapts android.widget.Filter to a cursor source by delegating every step to a
 * CursorFilterClient. Filter runs performFiltering on a worker thread, which asks the client for a
 * new cursor and wraps it with its row count. It then runs publishResults on the UI thread, which
 * hands that cursor to the client through changeCursor unless the cursor is null or is the one the
 * client already holds.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/**
 * A special filter used in conjunction with a Cursor to create resulting filtered Cursors.
 *
 */
public class CursorFilter extends Filter
{
    /**
     * The single delegate for querying, converting and swapping cursors, assigned in the
     * constructor.
     */
    public CursorFilterClient client;

    /**
     * <p>An interface the client must implement in order to use the
     * CursorFilter.</p>
     *
     */
    public interface CursorFilterClient
    {
        CharSequence convertToString(Cursor cursor);

        Cursor runQuery(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor);
    }

    public CursorFilter(CursorFilterClient client)
    {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue)
    {
        // Assumes the result value is a Cursor; any other type throws ClassCastException here.
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint)
    {
        Cursor cursor = client.runQuery(constraint);
        FilterResults results = new FilterResults();

        // A null cursor from the client is reported as zero results with null values, and
        // publishResults then ignores it.
        if (cursor != null)
        {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        else
        {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results)
    {
        Cursor oldCursor = client.getCursor();

        // Skipping the same instance avoids handing the client back the cursor it already holds,
        // and a null result leaves the current cursor in place.
        if (results.values != null && results.values != oldCursor)
        {
            client.changeCursor((Cursor) results.values);
        }
    }
}
