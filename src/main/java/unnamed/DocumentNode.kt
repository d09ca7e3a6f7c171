/*
 * Wraps a document URI inside a Storage Access Framework tree so that a child can be looked up by
 * its display name. fromTreeUri turns a tree URI, or a document URI already inside a tree, into
 * the node of that document, and findFile lists that node's children through the content resolver
 * and returns a node for the first child whose name matches.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/** A document of a SAF tree: the tree's root (fromTreeUri) or a document found or created in it. */
class DocumentNode(val context: Context?, @Suppress("UNUSED_PARAMETER") flags: Int, val uri: Uri?) {

    /** The child document named name, or null. */
    fun findFile(name: String): DocumentNode? {
        // Throws when the node was built without a context.
        val resolver = context!!.contentResolver
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
        // A null cursor skips the loop, so findFile returns null; use closes the cursor, including
        // on the early return.
        resolver.query(children, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 1 is the display name, since the projection lists it second; the match is
                // exact and case-sensitive, and the first of any duplicate names wins.
                if (cursor.getString(1) == name) {
                    return DocumentNode(context, 27, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)))
                }
            }
        }
        return null
    }

    companion object {
        fun fromTreeUri(context: Context, treeUri: Uri): DocumentNode {
            // A tree URI that already points at a document keeps that document; a plain tree URI
            // resolves to the tree's root.
            val documentId = if (DocumentsContract.isDocumentUri(context, treeUri)) {
                DocumentsContract.getDocumentId(treeUri)
            } else {
                DocumentsContract.getTreeDocumentId(treeUri)
            }
            return DocumentNode(context, 27, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId))
        }
    }
}
