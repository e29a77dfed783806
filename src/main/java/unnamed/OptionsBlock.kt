package unnamed

/**
 * Selection scope that removes the HTML listener, then selects everything.
 */
internal val OptionsBlock: SelectionScope = {
    removeListener(HTML)
    setSelection(ALL)
}
