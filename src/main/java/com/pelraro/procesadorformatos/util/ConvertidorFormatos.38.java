/*
 * Converts a LAE consultation XML into a SuperArrayVO. XStream parses the XML into ConsultaLae
 * under a restricted type allow-list, the first person's RespuestaINTL is passed to
 * desentramaRespuestaINTLBuro, and header and detail fields are length-checked and copied into the
 * result's EncabezadoVO. Each failed check appends a message to one shared list, so a single call
 * reports every problem at once. If any check fails, that list is serialized through ErrorXML and
 * Errores into an ISO-8859-1 error document stored on the result. getFolioTU separately walks the
 * tag-length-value layout of an INTL string, and main runs the INTL step on a sample string.
 */
package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.laeonl.ConsultaLae;
import com.pelraro.procesadorformatos.util.mapeador.xml.laeonl.PersonaLae;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
	/**
	 * Assigned only in main; desentramaXMLLAE declares a parameter with the same name, so inside
	 * that method the parameter is used, not this field.
	 */
	private static Map<String, String> mapeosBC;

	/**
	 * Lee un XML de consulta LAE, valida su encabezado y los datos de la
	 * primera persona, y desentrama la RespuestaINTL que contiene.
	 * 
	 * @param xml
	 *            String con el XML de la consulta LAE
	 * @param mapeosBC
	 *            mapeos de Buro de Credito usados al desentramar el INTL
	 * @return SuperArrayVO con los datos desentramados o con el XML de error
	 */	 
	public SuperArrayVO desentramaXMLLAE(String xml, Map<String, String> mapeosBC) {
		// errorDatos marks any failed check, while errorFormato marks that the XML could not be
		// parsed or walked. When errorFormato is set, no partial header values are copied into the
		// error document.
		boolean errorDatos = false;
		boolean errorFormato = false;
		// Collects every error message in the order the checks run; the same list becomes both the
		// error XML body and the result's al.
		ArrayList al = new ArrayList();
		SuperArrayVO superArrayVO = new SuperArrayVO();
		String sFormatoSocket = "";

		XStream xStream = new XStream(new DomDriver());
		// With NO_REFERENCES, objects that appear more than once are written out in full instead
		// of as reference attributes, both when reading the request and when writing the error
		// document.
		xStream.setMode(XStream.NO_REFERENCES);// sin referencias entre objetos
		// Generate annotation information
		xStream.autodetectAnnotations(true);
		ConsultaLae consulta = new ConsultaLae();
		xStream.alias("Consulta", ConsultaLae.class);
		// tipos permitidos al leer el XML de la consulta
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class, StringBuffer.class, StringBuilder.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		xStream.allowTypesByWildcard(new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" });

		try {
			// Any parse failure leaves consulta as the empty instance created above, and
			// errorFormato keeps the field checks from running on it.
			consulta = (ConsultaLae) xStream.fromXML(xml);
		} catch (ConversionException ce) {
			logger.error(new StringBuilder("ConvertidorFormatos::desentramaXML::xStream::ce::")
					.append(ce.toString()).toString());
			al.add(new StringBuilder("Error en la formacion del XML: ").append(
					ce.getMessage().substring(0, ce.getMessage().indexOf(":")))
					.toString());
			errorDatos = true;
			errorFormato = true;
		} catch (StreamException se) {
			logger.error(new StringBuilder("ConvertidorFormatos::desentramaXML::xStream::se::")
					.append(se.toString()).toString());
			al.add(new StringBuilder("Error en la formacion del XML: ")
					.append(se
							.getMessage()
							.substring(se.getMessage().indexOf("StreamException:") + 1,
									se.getMessage().length())).toString());
			errorDatos = true;
			errorFormato = true;
		} catch (Exception e) {
			logger.error(new StringBuilder("ConvertidorFormatos::desentramaXML::xStream::e::")
					.append(e.toString()).toString());
			al.add("Error en la formacion del XML");
			errorDatos = true;
			errorFormato = true;
		}

		// Every check below reads persona index 0. An empty persona list or a missing encabezado
		// or detalle throws, and the catch at the end reports it as a structure error.
		if (!errorFormato) {
			try {
				consulta.preparaObjeto();

				// The INTL is checked first because, when valid, superArrayVO is replaced by the
				// object returned from desentramaRespuestaINTLBuro. Header values set before that
				// replacement would be lost with the old object.
				if (((PersonaLae) consulta.getPersonas().getPersona().get(0)).getRespuestaINTL() != null
						&& ((PersonaLae) consulta.getPersonas().getPersona().get(0))
								.getRespuestaINTL().toString().length() > 0) {
					sFormatoSocket = ((PersonaLae) consulta.getPersonas().getPersona().get(0))
							.getRespuestaINTL().toString();
					// A value counts as an INTL only if it begins with "INTL" and ends with "**";
					// otherwise it is recorded as an error and no unpacking happens.
					if (sFormatoSocket.startsWith("INTL") && sFormatoSocket.endsWith("**")) {
							superArrayVO = desentramaRespuestaINTLBuro(sFormatoSocket, false,
									mapeosBC);
							superArrayVO.setIntlCirculo(sFormatoSocket);
					} else {
						al.add("La RespuestaINTL es un INTL valido");
						errorDatos = true;
					}
				} else {
					al.add("La RespuestaINTL es un campo requerido");
					errorDatos = true;
				}

				if (consulta.getEncabezado().getClaveOtorgante() != null
						&& consulta.getEncabezado().getClaveOtorgante().toString().trim()
								.length() > 0) {
					// The trimmed ClaveOtorgante must be exactly 6 or 10 characters, so 8 fails
					// and 10 passes. The stored value is the untrimmed text.
					if (consulta.getEncabezado().getClaveOtorgante().toString().trim().length() != 6
							&& consulta.getEncabezado().getClaveOtorgante().toString().trim()
									.length() != 10) {
						al.add("La longitud de la ClaveOtorgante no es valida");
						errorDatos = true;
					} else {
						superArrayVO.getEncabezadoVO().setClaveOtorganteXML(
								consulta.getEncabezado().getClaveOtorgante().toString());
					}
				} else {
					al.add("La ClaveOtorgante es un campo requerido");
					errorDatos = true;
				}

				if (consulta.getEncabezado().getNombreUsuario() != null
						&& consulta.getEncabezado().getNombreUsuario().toString().trim()
								.length() > 0) {
					// The trimmed NombreUsuario must be 8 to 12 characters inclusive; the trimmed
					// value is stored as ClaveUsuario.
					if (consulta.getEncabezado().getNombreUsuario().toString().trim().length() < 8
							|| consulta.getEncabezado().getNombreUsuario().toString().trim()
									.length() > 12) {
						al.add("La longitud del NombreUsuario no es valida");
						errorDatos = true;
					} else {
						superArrayVO.getEncabezadoVO().setClaveUsuario(
								consulta.getEncabezado().getNombreUsuario().toString().trim());
					}
				} else {
					al.add("El NombreUsuario del otorgante es un campo requerido en el encabezado");
					errorDatos = true;
				}

				if (consulta.getEncabezado().getPassword() != null
						&& consulta.getEncabezado().getPassword().toString().trim().length() > 0) {
					// The trimmed Password must be 8 to 16 characters inclusive, and the trimmed
					// value is stored as Contrasenna.
					if (consulta.getEncabezado().getPassword().toString().trim().length() < 8
							|| consulta.getEncabezado().getPassword().toString().trim().length() > 16) {
						al.add("La longitud del Password no es valida");
						errorDatos = true;
					} else {
						superArrayVO.getEncabezadoVO().setContrasenna(
								consulta.getEncabezado().getPassword().toString().trim());
					}
				} else {
					al.add("El Password es un campo requerido en el encabezado");
					errorDatos = true;
				}

				if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
						.getDetalleConsulta().getFolioConsultaOtorgante() != null
						&& ((PersonaLae) consulta.getPersonas().getPersona().get(0))
								.getDetalleConsulta().getFolioConsultaOtorgante().toString()
								.length() > 0) {
					// FolioConsultaOtorgante is measured untrimmed and may be at most 25
					// characters; it becomes NumeroReferencia, which is later copied into the
					// error document.
					if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
							.getDetalleConsulta().getFolioConsultaOtorgante().toString().length() > 25) {
						al.add("La longitud del FolioConsultaOtorgante no es valida");
						errorDatos = true;
					} else {
						superArrayVO.getEncabezadoVO().setNumeroReferencia(
								((PersonaLae) consulta.getPersonas().getPersona().get(0))
										.getDetalleConsulta().getFolioConsultaOtorgante()
										.toString());
					}
				} else {
					al.add("El FolioConsultaOtorgante es un campo requerido");
					errorDatos = true;
				}

				if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
						.getDetalleConsulta().getProductoRequerido() != null
						&& ((PersonaLae) consulta.getPersonas().getPersona().get(0))
								.getDetalleConsulta().getProductoRequerido().toString().length() > 0) {
					// ProductoRequerido may be at most 4 characters untrimmed and is stored as
					// TipoProducto.
					if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
							.getDetalleConsulta().getProductoRequerido().toString().length() > 4) {
						al.add("La longitud del ProductoRequerido no es valida");
						errorDatos = true;
					} else {
						superArrayVO
								.getEncabezadoVO()
								.setTipoProducto(
										((PersonaLae) consulta.getPersonas().getPersona().get(0))
												.getDetalleConsulta().getProductoRequerido()
												.toString());
					}
				} else {
					al.add("El ProductoRequerido es un campo requerido");
					errorDatos = true;
				}

				if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
						.getDetalleConsulta().getTipoInformacion() != null
						&& ((PersonaLae) consulta.getPersonas().getPersona().get(0))
								.getDetalleConsulta().getTipoInformacion().toString().length() > 0) {
					// TipoInformacion may be at most 2 characters untrimmed and is stored as
					// TipoProductoSolicitud.
					if (((PersonaLae) consulta.getPersonas().getPersona().get(0))
							.getDetalleConsulta().getTipoInformacion().toString().length() > 2) {
						al.add("La longitud del TipoInformacion no es valida");
						errorDatos = true;
					} else {
						superArrayVO.getEncabezadoVO().setTipoProductoSolicitud(((PersonaLae) consulta.getPersonas().getPersona().get(0))
								.getDetalleConsulta().getTipoInformacion().toString());
					}
				} else {
					al.add("El TipoInformacion es un campo requerido");
					errorDatos = true;
				}
			} catch (Exception eGen) {
				eGen.printStackTrace();
				logger.error(new StringBuilder("ConvertidorFormatos::desentramaXML::e")
						.append(eGen.toString()).toString());
				al.add("Error en la estructura del XML ");
				errorDatos = true;
				errorFormato = true;
			}
		}

		if (errorDatos) {
			ErrorXML errorXML = new ErrorXML();
			
			// Only on data errors are the values that passed validation echoed back; any that were
			// not set become empty elements rather than being omitted.
			if (!errorFormato) {

				if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null) {
					errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO()
							.getClaveOtorganteXML()));
				} else {
					errorXML.setClaveOtorgante(new StringBuffer());

				}
				if (superArrayVO.getEncabezadoVO().getNumeroReferencia() != null) {
					errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO()
							.getNumeroReferencia()));
				} else {
					errorXML.setFolioConsultaOtorgante(new StringBuffer());

				}
				if (superArrayVO.getEncabezadoVO().getTipoProducto() != null) {
					errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO()
							.getTipoProducto()));
				} else {
					errorXML.setProductoRequerido(new StringBuffer());

				}
			}else{
				// On format errors the error document carries only the messages, and ErrorF tells
				// callers that parsing itself failed.
				superArrayVO.setErrorF(errorFormato);
			}
			
			Errores ers = new Errores();
			ers.setDescripcionError(al);
			
			errorXML.setErrores(ers);
			
			// The annotations on the two error classes are registered on the same XStream instance
			// used for reading, so they are applied, along with its NO_REFERENCES mode, when the
			// error document is written.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);

			StringBuffer errXML = new StringBuffer();
			// The XML declaration is prepended by hand because toXML returns only the element
			// tree.
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").append(
					xStream.toXML(errorXML));

			superArrayVO.setXmlError(errXML);
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			superArrayVO.setAl(al);

		}
		// On success the result carries the unpacked INTL and the validated header. On any error
		// it also carries XmlError, the ErrorXML and Error flags and the message list.
		return superArrayVO;
	}	
	

	/**
	 * Runs desentramaRespuestaINTLBuro directly on an embedded sample INTL with the flag true and
	 * no mappings, printing any exception. The XML validation path is not exercised.
	 */
	public static void main(String[] args) throws IOException {
		ConvertidorFormatos con = new ConvertidorFormatos();

		SuperArrayVO superArray = new SuperArrayVO();
		try {	
			mapeosBC = null;

			String xmlPrueba = "INTL119586345                  MX1040CR2823100510PN04MENA0006VARGAS0205PABLO0408010119800510MEVP800101PA13AV EJEMPLO 120125FRACC LAS PRUEBAS NORTE 10216TUXTLA GUTIERREZ0315TUXTLA GUTIEREZ0403CHS0505290961001H1101KTL08280120200211AMEXCO BANK04150000000000000010501I0601R0702CC0802MX1101Z120101308131120171408270120201508020120201708270120202104684622056357+230512000240102602012724111111111111111111111UUUTL08060120200212GM FINANCIAL0414000000000000020501I0601I0702AU0802MX1002601101M1204434713080104201914080201202015080104201917080601202021062113252207160854+2306211325240102602012712111111111111TL08280120200206SKY TV04120000000000030501I0601O0702MI0802MX1101Z120101308280920191408011220191508011220191708311220192101022020+240102602012703111TL08110120200212BBVABANCOMER041600000000000000040501I0601R0702CC0802MX1101Z1203749130808112016140827122019150818092019170831122019210554340220662278+2305599002401026020127241111111111111111111111113002IATL08270120200206SKY TV04120000000000050501I0601O0702MI0802MX1101Z120101308180420151408170420181508170420181708311220192101022020+240102602012724111111111111111111111111TL08121120190209FOVISSSTE040700000060501I0601I0702MI0802MX10037201101S1204118513081605201814083103201915083103201917083110201921064800612207519511+230102405454762502142602072717X76543XXXXXXXXX11TL08080620170206NEXTEL04101.000000070501I0601O0702CL0802MX100111101M12010130809112016140812012017150813012017160831052017170831052017210322522020+2401026020127061111X13002CCTL08111120160206NEXTEL04101.000000080501I0601O0702CL0802MX100111101M12010130831052016140804102016150805102016160831102016170831102016210323122020+24010260201270411X13002CCTL08060620160206NEXTEL04101.000000090501I0601O0702CL0802MX100111101M12010130823102015140827052016150828052016160831052016170831052016210323222020+24010260201270711111113002CCIQ08290120200110CR282310050215CIRCULO CREDITO03095517209000402UK060100701I09010IQ08171220190207BANAMEX0402CC060100701I09010IQ08011220190207BANAMEX0402CC060100701I09010IQ08110920190207BANAMEX0402CC060100701I09010IQ08060920190110CR282310050215CIRCULO CREDITO03095517209000402UK060100701I09010IQ08040720190207BANAMEX0402CC060100701I09010IQ08090520190207PALACIO0402CC060100701I09010IQ08010420190110CR282310040215CIRCULO CREDITO03095517209000402UK060100701I09010IQ08010420190110SI282310160215CIRCULO CREDITO03095517209000402UK060100701I09010IQ08290320190212GM FINANCIAL0402AU060100701I09010IQ08290320190215BURO DE CREDITO0402UK060100701I09010IQ08070320190216BANAMEX SOFOM TC031055226249030402CC060100701I09010IQ08070320190216BANAMEX SOFOM TC031055226249030402CC060100701I09010IQ08080220190208CONDUSEF0402TE060100701I09010IQ08090120190213BBVA BANCOMER0402UK060100701I09010IQ08150620180215BURO DE CREDITO0402UK060100701I09010IQ08010320180213BBVA BANCOMER0402UK060100701I09010ES0502824001020035472700102**";
		
			superArray = con.desentramaRespuestaINTLBuro(xmlPrueba, true,
							null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

	/**
	 * Returns the value of the field that follows the first "ES05" segment in an INTL, or null
	 * when the tag is absent, the input is null, or any length or offset fails to parse.
	 */
	public String getFolioTU(String intl) {

		String etiquetaBuscar = "ES05";
		String folioTU = null;
		try {

			// Only the first occurrence of ES05 is used, so the same four characters appearing
			// earlier inside another value would be picked up instead.
			if (intl.contains(etiquetaBuscar)) {
				String segmentoES = intl.substring(intl.indexOf(etiquetaBuscar), intl.length());
				// Each field is a 2-character tag, a 2-digit length and that many value
				// characters. For example, for the segment "ES0512345" followed by "0003ABC", the
				// tag is at offsets 0–2, the length "05" at 2–4, the value at 4–9, the next tag at
				// 9–11, its length "03" at 11–13, and "ABC" at 13–16 is returned.
				String etiquetaES = segmentoES.substring(0, 2);
				String posicionesES = segmentoES.substring(etiquetaES.length(),
						etiquetaES.length() + 2);
				int tamanioES_sin_valor = etiquetaES.length() + posicionesES.length();
				String valorES = segmentoES.substring(tamanioES_sin_valor, tamanioES_sin_valor
						+ Integer.valueOf(posicionesES).intValue());
				int tamanioES_con_valor = tamanioES_sin_valor + valorES.length();
				// The second tag is read only to step past it; its text is never compared, so any
				// two characters are accepted there.
				String etiqueta00 = segmentoES.substring(tamanioES_con_valor,
						tamanioES_con_valor + 2);
				int tamanioESmas00 = tamanioES_con_valor + etiqueta00.length();
				String posiciones00 = segmentoES.substring(tamanioESmas00, tamanioESmas00 + 2);
				int tamanioESmas00masTamanioValor = tamanioESmas00 + posiciones00.length();
				String valor00 = segmentoES.substring(tamanioESmas00masTamanioValor,
						tamanioESmas00masTamanioValor + Integer.valueOf(posiciones00).intValue());

				folioTU = valor00;
			}

		} catch (Exception e) {
			// Errors such as a non-numeric length or a segment shorter than its declared lengths
			// are logged, and null is returned.
			logger.error("Error getFolioTU : ", e);
		}
		return folioTU;
	}

}
