/*
 * Checks three rules under Robolectric with native graphics. The thumbnail decoder picks a
 * power-of-two sample size that keeps the image at least as large as asked. The upload form stores
 * a picture byte for byte and serves it back under the name the server returns. The command
 * definition accepts or rejects option lists by whether each option takes a parameter. The PNG
 * fixtures live in a JUnit temporary folder that is emptied after each test, so tests share no
 * files.
 */
package com.net.feimiaoquan.rest;

import android.app.Application;
import android.graphics.Bitmap;

import com.net.feimiaoquan.classroot.cache.ImageResizer;
import com.net.feimiaoquan.classroot.commandline.Command;
import com.net.feimiaoquan.classroot.commandline.CommandInstance;
import com.net.feimiaoquan.redirect.resolverB.interface3.UploadUtils;
import com.net.feimiaoquan.redirect.resolverC.interface4.UploadFileTask_01178;
import com.net.feimiaoquan.start.Phone;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 缩略图采样、图片上传的表单、命令行选项检查
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestRulesTest {

    /**
     * A fresh folder for each test method; png writes its fixtures here, and the missing-file case
     * in the thumbnail test points into it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a real PNG of the given size, so the decoder reads genuine headers. Only every
     * seventh column gets one pixel, at x = 0, 7, 14, … and row x mod height. The file name
     * carries the size, so newFile would refuse a second image of the same size in one test.
     */
    private File png(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x += 7) {
            img.setRGB(x, x % height, 0x8040C0 + x);
        }
        File f = tmp.newFile(width + "x" + height + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    @Test
    public void thumbnailIsSampledByThePowerOfTwoThatKeepsTheRequestedSize() throws Exception {
        ImageResizer resizer = new ImageResizer(RuntimeEnvironment.getApplication(), 200, 200);
        // 1600x1200 要 200x200：缩小 4 倍为 400x300（再缩一半 200x150 就小于要求了）
        Bitmap big = resizer.processBitmapNet(png(1600, 1200).getPath(), 200, 200);
        // Both sides are checked: sample 8 gives a width of 200, which meets the request, but a
        // height of 150, which does not, so 4 must be chosen.
        assertEquals(400, big.getWidth());
        assertEquals(300, big.getHeight());
        // 本来就不比要求大的图片原样解码
        Bitmap small = resizer.processBitmapNet(png(150, 100).getPath(), 200, 200);
        assertEquals(150, small.getWidth());
        // A path to a file that does not exist yields null rather than an exception.
        assertNull(resizer.processBitmapNet(new File(tmp.getRoot(), "none.png").getPath(), 200, 200));
    }

    @Test
    public void uploadedPictureIsStoredUnchangedAndServedUnderTheReturnedName() throws Exception {
        // Starts the local stub server, which answers both the upload request and the image fetch
        // below.
        StubServer.start();
        File picture = png(64, 48);
        // The reply is JSON text whose imgurl field holds the stored name; the third argument is
        // passed as given.
        String reply = UploadUtils.uploadFile(picture, UploadFileTask_01178.requestURL, "7");
        String name = new JSONObject(reply).getString("imgurl");
        // A name of "0" would mean nothing was stored.
        assertNotEquals("0", name);

        // 头像地址是图片目录加返回的名字
        URL url = new URL(new URL(UploadFileTask_01178.requestURL), "/img/imgheadpic/" + name);
        // Resolving an absolute path against the request URL keeps its scheme, host and port but
        // replaces its path, so the picture comes from the same server. The bytes must equal the
        // file exactly, which rules out any re-encoding.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Phone.download(url.toString()));
    }

    @Test
    public void commandOptionsAreCheckedAgainstWhatTheyTake() {
        // As the assertions below expect, "true" means the option must be followed by a parameter,
        // "optional" means it may take one, and "false" means it takes none.
        Command cmd = new Command();
        cmd.setName("db");
        cmd.addOptional("-t", "true");
        cmd.addOptional("-v", "optional");
        cmd.addOptional("-f", "false");

        CommandInstance ok = cmd.checkOptionAndParams("db", new String[]{"-t", "users", "-v"});
        assertTrue(ok.isRight());
        assertEquals("users", ok.getOptions().get("-t"));
        // -v is last and has no parameter, so its value is the empty string, not null.
        assertEquals("", ok.getOptions().get("-v"));

        // -t 必须带参数；不是选项的词不能出现在选项的位置
        assertFalse(cmd.checkOptionAndParams("db", new String[]{"-t"}).isRight());
        assertFalse(cmd.checkOptionAndParams("db", new String[]{"users"}).isRight());
        // A null argument array is accepted as no options at all.
        assertTrue(cmd.checkOptionAndParams("db", null).isRight());
        // 不带参数的选项可以放在最后，也可以后接选项；没登记的选项不行
        assertTrue(cmd.checkOptionAndParams("db", new String[]{"-t", "users", "-f"}).isRight());
        // -f takes no parameter, so the -v right after it is read as the next option and gets the
        // empty value.
        assertEquals("", cmd.checkOptionAndParams("db", new String[]{"-f", "-v"}).getOptions().get("-v"));
        // -x was never added with addOptional, so it is rejected.
        assertFalse(cmd.checkOptionAndParams("db", new String[]{"-x"}).isRight());
    }
}
