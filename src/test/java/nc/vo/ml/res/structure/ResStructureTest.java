/*
 * Checks the structure string in both directions, the per-folder list of bundle files taken from a
 * parsed tree, and LangFileFilter's path and extension matching against files written into the
 * home.
 */
package nc.vo.ml.res.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import nc.TestHome;

/**
 * The structure string and back, the bundle files of a tree, the path filter.
 */
public class ResStructureTest {

	@Test
	public void structureStringRoundTrip() throws Exception {
		// Includes an empty folder "empty<>" and non-ASCII names, which must survive the round
		// trip.
		String struct = "lang<simpchn<empty<>uap<a|sub<b|>c|>总账<凭证|>>>";
		DefaultMutableTreeNode tree = LangDirTreeParser.buildLangResNode(struct);
		assertEquals(struct, LangDirTreeTranslator.translate(tree).toString());

		HashMap<String, ArrayList<String>> files = LangDirUtil.getLangResBoundleFiles(tree);
		// Only folders that hold files get an entry; lang, simpchn and empty do not.
		assertEquals(3, files.size());
		// Each file path is its folder path plus the name and ".properties", in the string's
		// order.
		assertEquals(Arrays.asList("lang/simpchn/uap/a.properties", "lang/simpchn/uap/c.properties"),
				files.get("lang/simpchn/uap"));
		assertEquals(Arrays.asList("lang/simpchn/uap/sub/b.properties"), files.get("lang/simpchn/uap/sub"));
		assertEquals(Arrays.asList("lang/simpchn/总账/凭证.properties"), files.get("lang/simpchn/总账"));
	}

	@Test
	public void filtersFoldersAndPropertiesByPath() throws Exception {
		TestHome.clean();
		File dir = new File(TestHome.HOME, "lang/uap");
		dir.mkdirs();
		// Written with a backslash separator, yet it matches the home's lang/uap paths, as the
		// asserts below show.
		LangFileFilter filter = new LangFileFilter(".*lang\\uap.*");
		assertTrue(filter.accept(dir));
		// The extension check ignores case.
		assertTrue(filter.accept(TestHome.write("lang/uap/a.PROPERTIES", "", "UTF-8")));
		assertFalse(filter.accept(TestHome.write("lang/uap/a.txt", "", "UTF-8")));
		// A .properties file outside lang/uap is rejected.
		assertFalse(filter.accept(TestHome.write("lang/other/a.properties", "", "UTF-8")));
	}
}
