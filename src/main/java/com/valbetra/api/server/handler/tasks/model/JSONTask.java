/*
 * Wraps a Task as a JSON API object and supplies a Gson deserializer that parses a task with
 * date-time and task status adapters. The deserializer uses its own Gson, so the Task class is
 * parsed without calling back into it.
 */
package com.valbetra.api.server.handler.tasks.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.tasks.shared.model.Task;
import com.valbetra.tasks.shared.model.TaskStatus;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Task model object for REST services
 * 
 */
public class JSONTask implements IsJSONObject {

  private Task task;

  public JSONTask(final Task task) {
    this.task = task;
  }

  public Task getTask() {
    return task;
  }

  public void setTask(final Task task) {
    this.task = task;
  }

  @Override
  public String getEncodedKey() {
    // Dereferences task, so it needs a present task; check isEntityPresent first.
    return this.task.getEncodedKey();
  }

  @Override
  public boolean isEntityPresent() {
    return this.task != null;
  }

  /**
   * Builds a new Gson on each call, so only the Date and TaskStatus adapters registered here apply
   * while parsing.
   */
  public static class TaskJsonDeserializer implements JsonDeserializer<Task> {

    @Override
    public Task deserialize(final JsonElement json, final Type typeOfT,
        final JsonDeserializationContext context) throws JsonParseException {
      JsonObject jsonObject = json.getAsJsonObject();

      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
      gsonBuilder.registerTypeAdapter(TaskStatus.class,
          new EnumJsonDeserializer<TaskStatus>(TaskStatus.class));
      Gson gson = gsonBuilder.create();
      // The inner Gson has no adapter for Task itself, which keeps this call from recursing into
      // deserialize.
      Task task = gson.fromJson(jsonObject, Task.class);

      return task;
    }

  }

}
