// Stand-in for the host framework's org.welnorix.text.util.TabularOutput, written here from its callers.
package org.welnorix.text.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes rows of values as a text table: a header line, then one line per row, each column padded
 * to its widest cell (header included) and columns separated by one space. Rows are buffered and
 * written every {@link #flushEvery(int)} rows and on {@link #flush()}; each batch is laid out on
 * its own, the header is written once.
 */
public final class TabularOutput
{
    /** A column; right-aligned unless {@link #alignLeft()} is called. */
    public final class ColumnSpec
    {
        final String name;
        boolean alignLeft;

        ColumnSpec(String name)
        {
            this.name = name;
        }

        public ColumnSpec alignLeft()
        {
            alignLeft = true;
            return this;
        }
    }

    private final Writer writer;
    private final List<ColumnSpec> columns = new ArrayList<>();
    private final List<List<String>> rows = new ArrayList<>();
    private List<String> currentRow = new ArrayList<>();
    private int flushEvery = 1;
    private boolean headerWritten;

    public TabularOutput(Writer writer)
    {
        this.writer = writer;
    }

    /** Number of rows to buffer before writing them out. */
    public TabularOutput flushEvery(int rows)
    {
        this.flushEvery = Math.max(1, rows);
        return this;
    }

    public ColumnSpec addColumn(String name)
    {
        final ColumnSpec column = new ColumnSpec(name);
        columns.add(column);
        return column;
    }

    /** Appends cells to the current row (null prints as an empty cell). */
    public TabularOutput rowData(Object... values)
    {
        for (Object value : values) currentRow.add(value == null ? "" : String.valueOf(value));
        return this;
    }

    /** Ends the current row. */
    public TabularOutput nextRow()
    {
        endRow();
        if (rows.size() >= flushEvery) flush();
        return this;
    }

    /** Writes the header (first time only) and the buffered rows, including an unfinished row. */
    public void flush()
    {
        if (!currentRow.isEmpty()) endRow();

        int columnCount = columns.size();
        for (List<String> row : rows) columnCount = Math.max(columnCount, row.size());
        final int [] widths = new int [columnCount];
        for (int c = 0; c < columns.size(); c++)
        {
            if (!headerWritten) widths[c] = columns.get(c).name.length();
        }
        for (List<String> row : rows)
        {
            for (int c = 0; c < row.size(); c++) widths[c] = Math.max(widths[c], row.get(c).length());
        }

        try
        {
            if (!headerWritten && !columns.isEmpty())
            {
                final List<String> header = new ArrayList<>();
                for (ColumnSpec column : columns) header.add(column.name);
                writeLine(header, widths);
            }
            headerWritten = true;
            for (List<String> row : rows) writeLine(row, widths);
            rows.clear();
            writer.flush();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private void endRow()
    {
        rows.add(currentRow);
        currentRow = new ArrayList<>();
    }

    private void writeLine(List<String> cells, int [] widths) throws IOException
    {
        final StringBuilder line = new StringBuilder();
        for (int c = 0; c < widths.length; c++)
        {
            final String cell = c < cells.size() ? cells.get(c) : "";
            final boolean left = c < columns.size() && columns.get(c).alignLeft;
            final int pad = widths[c] - cell.length();
            if (c > 0) line.append(' ');
            if (!left) appendSpaces(line, pad);
            line.append(cell);
            // The last column needs no trailing padding.
            if (left && c < widths.length - 1) appendSpaces(line, pad);
        }
        line.append('\n');
        writer.write(line.toString());
    }

    private static void appendSpaces(StringBuilder line, int count)
    {
        for (int i = 0; i < count; i++) line.append(' ');
    }
}
