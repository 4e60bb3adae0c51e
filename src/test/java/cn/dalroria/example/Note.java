package cn.dalroria.example;

import cn.dalroria.framework.validate.group.AddGroup;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 示例笔记，ID 由客户端给出
 */
@Data
@Document(NoteService.COLLECTION)
public class Note {

    /**
     * 笔记ID
     */
    @Id
    private Long id;

    /**
     * 笔记内容
     */
    @NotBlank(message = "内容不能为空", groups = AddGroup.class)
    private String text;
}
