/*
 * Runs a command-line walk through the client library against a real server. It checks that the
 * server answers, logs in, and creates a folder whose name differs on each run. It then uploads a
 * short UTF-8 text file into that folder, prints each listed entry with its size, and reads the
 * file back to print its text.
 */
package fssexample;

import com.quanoren.hcpaw.fss.api.AnywhereAPI;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Logs in to an FSS server, uploads a small file into a new folder, lists the folder and reads
 * the file back.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Exactly three arguments are needed: server URL, user and password. Exit code 2 marks
        // wrong usage and 1 marks a server that does not answer.
        if (args.length != 3) {
            System.err.println("usage: Example SERVER_URL USER PASSWORD");
            System.exit(2);
        }
        AnywhereAPI api = new AnywhereAPI.Builder(args[0]).build();
        if (!api.status()) {
            System.err.println("No FSS server answers at " + args[0]);
            System.exit(1);
        }
        AuthToken token = api.authenticate(args[1], args[2]);

        // The current time in milliseconds gives each run its own folder name, so a folder left
        // from an earlier run is not reused.
        String folder = "/example-" + System.currentTimeMillis();
        api.getFolderAPI().create(token, folder);
        byte[] content = "Hello from the FSS API example".getBytes(StandardCharsets.UTF_8);
        // The length passed is that of the encoded bytes, not the string's character count, so it
        // matches what the stream delivers.
        api.getFileAPI().upload(token, folder + "/hello.txt", (long) content.length, null, false, new ByteArrayInputStream(content));

        for (Entry entry : api.getFolderAPI().listEntries(token, folder, null, 100).getEntries()) {
            System.out.println(folder + "/" + entry.getName() + ": " + entry.getSize() + " bytes");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        api.getFileAPI().read(token, folder + "/hello.txt", null, out);
        // The bytes are decoded as UTF-8, the same charset used to encode them before the upload.
        System.out.println(out.toString("UTF-8"));
    }
}
