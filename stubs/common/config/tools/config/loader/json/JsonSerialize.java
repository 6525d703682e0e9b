// Stand-in for the common.config.tools library, which no registry serves.
package common.config.tools.config.loader.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonSerialize {
    private static final Logger logger = LoggerFactory.getLogger(JsonSerialize.class);
    private static final ObjectMapper mapper = new ObjectMapper();

    public static <T> T loadJson(File file, TypeReference<T> type) {
        try {
            return mapper.readValue(file, type);
        } catch (Exception e) {
            logger.error("Load json failed. [{}]", file, e);
            return null;
        }
    }
}
