package nc.vo.ml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import nc.TestHome;

/**
 * ResWrite4Upload writes each distinct text once, across runs. The working folder (set by
 * the build) gets the folder C: that the writer's path starts with.
 */
public class ResWrite4UploadTest {

	private static void write(String... texts) {
		ResWrite4Upload writer = new ResWrite4Upload();
		writer.setWriteToFileTest(true);
		for (String text : texts) {
			writer.writeToFile4Test(text);
		}
		writer.setWriteToFileTest(false);
	}

	@Test
	public void writesEachTextOnce() throws Exception {
		File dir = new File("C:/ncresource_mlang");
		TestHome.delete(dir);
		dir.getParentFile().mkdirs();
		write("甲", "乙", "甲");
		write("乙", "丙");
		assertEquals(Arrays.asList("U 甲", "U 乙", "U 丙"),
				Files.readAllLines(new File(dir, "res.txt").toPath(), Charset.defaultCharset()));
	}
}
