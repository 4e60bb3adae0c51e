/*
 * Unit tests of WxQrCode validation and JSON naming, and of LogInfo's string form and date-time
 * JSON format. They run without a Spring context.
 */
package cn.dalroria.framework.domain;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDateTime;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 领域对象的校验、序列化与字符串形式
 */
class DomainTest {

    /**
     * findAndRegisterModules picks up the Jackson modules on the classpath, which is needed to
     * serialize LocalDateTime.
     */
    private final ObjectMapper objectMapper = new ObjectMapper().findAndRegisterModules();

    @Test
    void wxQrCodeNeedsPageAndWritesHyaline() throws Exception {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        WxQrCode qrCode = new WxQrCode();
        qrCode.setPage(" ");
        assertEquals("无效的页面路径", validator.validate(qrCode).iterator().next().getMessage());
        qrCode.setPage("pages/index");
        qrCode.setHyaline(true);
        assertTrue(validator.validate(qrCode).isEmpty());
        String json = objectMapper.writeValueAsString(qrCode);
        // The property must appear under the key hyaline, with no is prefix.
        assertTrue(json.contains("\"hyaline\":true") && !json.contains("isHyaline"), json);
    }

    @Test
    void logInfoToStringAndOperTimeJson() throws Exception {
        LogInfo logInfo = new LogInfo().setTitle("笔记").setOperParam("{\"id\":1}").setUserId(7L)
                .setOperTime(LocalDateTime.of(2026, 1, 2, 3, 4, 5));
        String text = logInfo.toString();
        assertTrue(text.startsWith("LogInfo:{title:\"笔记\", businessType:null, businessTypes:null,"), text);
        // toString writes operParam raw, without quotes, and prints unset fields as null.
        assertTrue(text.contains(", userId:7,") && text.contains(", operParam:{\"id\":1}, jsonResult:null,"), text);
        // toString prints operTime in ISO form with a T separator. The JSON assertion expects date
        // and time separated by a space, to the second.
        assertTrue(text.endsWith(", operTime:2026-01-02T03:04:05}"), text);
        assertTrue(objectMapper.writeValueAsString(logInfo).contains("\"operTime\":\"2026-01-02 03:04:05\""));
    }
}
