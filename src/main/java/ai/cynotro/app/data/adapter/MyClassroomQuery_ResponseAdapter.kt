/*
 * Maps the classroom query's JSON response to MyClassroomQuery types and back. Data requires the
 * myClassroom object, and MyClassroom lets its classroom be null. Classroom reads __typename
 * itself and then passes the same JSON object to the ClassroomFields fragment adapter. Because
 * that object is read twice, it is wrapped with obj(true), which buffers it so the reader can be
 * rewound.
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.MyClassroomQuery
import ai.cynotro.app.data.fragment.ClassroomFields
import ai.cynotro.app.data.fragment.ClassroomFieldsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MyClassroomQuery_ResponseAdapter {
  object Data : Adapter<MyClassroomQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("myClassroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyClassroomQuery.Data {
      var _myClassroom: MyClassroomQuery.MyClassroom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because this object is never rewound.
          0 -> _myClassroom = MyClassroom.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the myClassroom key fails here.
      return MyClassroomQuery.Data(
        myClassroom = _myClassroom ?: missingField(reader, "myClassroom")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyClassroomQuery.Data) {
      writer.name("myClassroom")
      MyClassroom.obj().toJson(writer, customScalarAdapters, value.myClassroom)
    }
  }

  object MyClassroom : Adapter<MyClassroomQuery.MyClassroom> {
    val RESPONSE_NAMES: List<String> = listOf("classroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyClassroomQuery.MyClassroom {
      var _classroom: MyClassroomQuery.Classroom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the classroom object so that Classroom.fromJson can rewind over it;
          // nullable lets a JSON null classroom become null.
          0 -> _classroom =
              Classroom.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike myClassroom, an absent classroom key is not an error and leaves classroom null.
      return MyClassroomQuery.MyClassroom(
        classroom = _classroom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyClassroomQuery.MyClassroom) {
      writer.name("classroom")
      Classroom.obj(true).nullable().toJson(writer, customScalarAdapters, value.classroom)
    }
  }

  object Classroom : Adapter<MyClassroomQuery.Classroom> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyClassroomQuery.Classroom {
      var _typename: String? = null
      while (true) {
        // This first pass only picks out __typename.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts from the rewound position, so __typename has to be read before
      // this call.
      val _classroomFields: ClassroomFields = ClassroomFieldsImpl_ResponseAdapter.ClassroomFields.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been parsed, so when it is missing the
      // error comes after that work.
      return MyClassroomQuery.Classroom(
        __typename = _typename ?: missingField(reader, "__typename"),
        classroomFields = _classroomFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MyClassroomQuery.Classroom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no extra
      // nesting, just as fromJson reads both from one object.
      ClassroomFieldsImpl_ResponseAdapter.ClassroomFields.toJson(writer, customScalarAdapters, value.classroomFields)
    }
  }
}
