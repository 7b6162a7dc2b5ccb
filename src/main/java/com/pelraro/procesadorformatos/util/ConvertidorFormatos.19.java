/*
 * Turns an incoming credit-query XML document into the value objects the rest of the processor
 * works with, or into an XML error document when the input is unusable. desentramaXML parses the
 * text with a restricted XStream into the Consulta mapping tree. It then walks the first Persona
 * field by field, copying trimmed, length-checked and normalized values into one EncabezadoVO, up
 * to three SolicitudVO slots, the CuentaVO array, three PreguntasVO and an optional
 * BioEvidenciaVO, all gathered in one SuperArrayVO. Validation never stops at the first problem:
 * each failed rule appends a Spanish message to one shared list and raises a flag. At the end, if
 * any flag is set, the same XStream instance serializes those messages into the error XML stored
 * on the result.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.xml.Autenticacion;
import com.pelraro.procesadorformatos.util.mapeador.xml.Consulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.DetalleConsulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.Domicilio;
import com.pelraro.procesadorformatos.util.mapeador.xml.Empleo;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.Persona;
import com.pelraro.procesadorformatos.vo.BioEvidenciaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.util.Collection;
import java.util.ArrayList;
import org.apache.log4j.Logger;

/**
 * Keeps no per-call data in fields. Every call to desentramaXML builds its own XStream, message
 * list and result object, so one instance can serve repeated calls.
 */
public class ConvertidorFormatos {

	/**
	 * The logger is looked up by this literal string, not by the class object, so logging
	 * configuration must use exactly this name to control its output.
	 */
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	/************************************************************************************
	///
	/// Descripcion: Metodo encargado de desentramar el XML de entrada, validar sus
	///               campos y mapearlos a los objetos de valor; los errores encontrados
	///               se devuelven como XML de error
	/************************************************************************************/
	public SuperArrayVO desentramaXML(String xml){

		// error decides at the end whether an error XML is built. errorF is narrower: it means the
		// text could not be parsed or processing was cut short by an exception, and in that case
		// no header fields are echoed into the error XML. bNpersCve records that a usable NPersCve
		// was read, which later skips the calendar check on the birth date.
		boolean error=false; // Indica si hay error en el XML
		boolean errorF=false; // Indica si hay error en  la formación del XML
		boolean bNpersCve = false;
		// Every rule below appends here in the order the fields are checked and then keeps going,
		// so one bad request yields all its messages at once. The list becomes both the body of
		// the error XML and the value passed to setAl.
		ArrayList<String> al = new ArrayList<String> ();//Contiene la lista de errores
		SuperArrayVO superArrayVO= new SuperArrayVO(); // Arreglo con todos los datos de datos de entrada
		
		//*** Se inicia el parser
		XStream xStream = new XStream(new DomDriver());
		// With NO_REFERENCES, XStream neither writes nor resolves reference attributes, so the
		// error XML later produced by this same instance holds plain nested elements only.
		xStream.setMode(XStream.NO_REFERENCES); // evita <id> y referencia en XML
		// Annotations on the mapping classes are read as each class is met during parsing. The
		// error classes are also registered explicitly before serialization at the end.
		xStream.autodetectAnnotations(true);
		// Solo se permiten los tipos del mapeo del XML de entrada
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class, StringBuffer.class, StringBuilder.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypesByWildcard(new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" });
		// This default object is only a placeholder. A successful parse replaces it, and after a
		// failed parse errorF keeps the validation block from ever reading it.
		Consulta consulta = new Consulta(); // Se declara el objeto donde se añadira la información del XML

		// Maps the root element and nested element names to the mapping classes. The root element
		// must be named Consulta for the cast on the parse to succeed.
		xStream.alias("Consulta", Consulta.class); // Se mapea el objeto con las etiquetas del XML de entra
		xStream.alias("Domicilio", Domicilio.class);
		xStream.alias("DetalleConsulta", DetalleConsulta.class);
		xStream.alias("Autenticacion", Autenticacion.class);

		
		// All three catch blocks below record a formation error and set both flags, so their order
		// only changes which message text is produced. The generic Exception catch has to stay
		// last for the code to compile.
		try{

			
			consulta=(Consulta)xStream.fromXML(xml); // Desentramado del XML de entrada, y mapeo de los datos a objeto usando xStream
			
			
		} catch (ConversionException ce){
			// Excepción por diferencias entre el tipo de dato especificado por el objeto Java y lo enviado en al información.
			logger.error("ConvertidorFormatos::desentramaXML::xStream::ce::"+ce.toString());
			// Keeps only the text before the first colon of the XStream message. For example, a
			// message "abc : def" gives "Error en la formacion del XML: abc ".
			al.add("Error en la formacion del XML: "+ce.getMessage().substring(0,ce.getMessage().indexOf(":")));
			error=true; 
			errorF=true;

		} catch (StreamException se){
			// Excepción por error de entramamiento XML
			
			logger.error("ConvertidorFormatos::desentramaXML::xStream::se::"+se.toString());
			// Copies the message from one character past the start of the "StreamException:"
			// marker. If the marker is at index 10, the copy starts at index 11. If the marker is
			// absent, indexOf gives -1, so the copy starts at 0 and the whole message is kept.
			al.add("Error en la formacion del XML: "+se.getMessage().substring(se.getMessage().indexOf("StreamException:")+1,se.getMessage().length()));
			error=true; 
			errorF=true;

		}catch (Exception e){
			// Excepcion no determinada

			logger.error("ConvertidorFormatos::desentramaXML::xStream::e::"+e.toString());
			// Anything else thrown by the parse, such as a ClassCastException from a root of
			// another type, gets a generic message. The detail goes only to the log.
			al.add("Error en la formacion del XML");
			error=true; 
			errorF=true;
	}
		// Field validation runs only on a tree that parsed successfully. One outer try around it
		// turns any unexpected exception into a structure error at the end of this block.
		if (!errorF){
			try{
				// preparaObjeto runs before any getter below is used, so whatever preparation it
				// does on the parsed tree is in place for every read that follows.
				consulta.preparaObjeto();

			// Only the first Persona is ever read, and every later lookup repeats this same chain.
			// The account array in the result is sized from the number of NumeroCuenta entries.
			// When that list is absent, a message is added and processing continues.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta()!=null)
				superArrayVO.initCuenta(((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size());
			else{
				al.add("Se espera elemento NumeroCuenta en CuentasReferencia");
				error=true; 
			}

			// Header fields follow one pattern. A null or blank value after trim gives a
			// "required" message, and text over the limit gives a "longitud" message. Otherwise
			// the trimmed value is stored, usually through Util.sNormalizaTextoNFC with a mode
			// number that differs per field. ClaveOtorgante allows up to 10 characters, so an
			// 11-character key is rejected and a 10-character key passes.
			EncabezadoVO encabezadoVO = new EncabezadoVO(); //Información del encabezado
			
			//ClaveOtorgante
			if(consulta.getEncabezado().getClaveOtorgante()!=null && consulta.getEncabezado().getClaveOtorgante().toString().trim().length()>0)
				if(consulta.getEncabezado().getClaveOtorgante().toString().trim().length()<=10){
					encabezadoVO.setClaveOtorganteXML(Util.sNormalizaTextoNFC(consulta.getEncabezado().getClaveOtorgante().toString().trim(), 2));
				}else{
					al.add("La longitud de la clave del otorgante en el encabezado no es valida");error=true; 					}
			else{
				al.add("La clave del otorgante es un campo requerido en el encabezado");
				error=true; 						
			}
			//NombreUsuario
			if(consulta.getEncabezado().getNombreUsuario()!=null && consulta.getEncabezado().getNombreUsuario().toString().trim().length()>0)
				if(consulta.getEncabezado().getNombreUsuario().toString().trim().length()<=12){
					// NombreUsuario allows up to 12 characters and is stored as the user key.
					encabezadoVO.setClaveUsuario(Util.sNormalizaTextoNFC(consulta.getEncabezado().getNombreUsuario().toString().trim(), 2));
				}else{
					al.add("La longitud del nombre de usuario no es valida");
					error=true; 					}
			else{
				al.add("El nombre de usuario del otorgante es un campo requerido en el encabezado");
				error=true; 						
			}
			//Password
			if(consulta.getEncabezado().getPassword()!=null && consulta.getEncabezado().getPassword().toString().trim().length()>0)
				if(consulta.getEncabezado().getPassword().toString().trim().length()<=16){
					// The password is required, allows up to 16 characters, and is stored trimmed
					// without the Util.sNormalizaTextoNFC step the other header fields go through.
					encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
				}else{
					al.add("La longitud del password no es valida");
					error=true; 					}
			else{
				al.add("El password es un campo requerido en el encabezado");
				error=true; 						
			}	

			//Versionxml
			if(consulta.getEncabezado().getVersionXML()!=null && consulta.getEncabezado().getVersionXML().toString().trim().length()>0)
				encabezadoVO.setVersionXML(Util.sNormalizaTextoNFC(consulta.getEncabezado().getVersionXML().toString().trim(), 4));



			// NPersCve is optional, and "0" counts as absent. With a dash, the text is split at
			// the first dash: "123-45" gives HhNpers 123, HhDomfol 45 and CvePersona 123, and this
			// form has no length limit. Without a dash, up to 10 characters are parsed as the
			// person key. Because int tops out at 2147483647, "9999999999" passes the length check
			// but makes parseInt throw. That exception, like one from any non-numeric text here,
			// ends in the general catch.
			if(consulta.getEncabezado().getNPersCve()!=null && consulta.getEncabezado().getNPersCve().toString().trim().length()>0 && !consulta.getEncabezado().getNPersCve().toString().trim().equals("0")){

				if(consulta.getEncabezado().getNPersCve().toString().indexOf("-")>=0){
					encabezadoVO.setHhNpers(Integer.parseInt(consulta.getEncabezado().getNPersCve().toString().substring(0, consulta.getEncabezado().getNPersCve().toString().indexOf("-"))));
					encabezadoVO.setHhDomfol(Integer.parseInt(consulta.getEncabezado().getNPersCve().toString().substring(consulta.getEncabezado().getNPersCve().toString().indexOf("-") + 1,  consulta.getEncabezado().getNPersCve().toString().length())));
					encabezadoVO.setCvePersona(Integer.parseInt(consulta.getEncabezado().getNPersCve().toString().substring(0, consulta.getEncabezado().getNPersCve().toString().indexOf("-"))));
					// bNpersCve is set only after the key parsed. It later lets the birth date
					// bypass Util.bValidaFecha.
					bNpersCve = true;

				} else
					if(consulta.getEncabezado().getNPersCve().toString().trim().length()<=10){
						encabezadoVO.setCvePersona(Integer.parseInt(consulta.getEncabezado().getNPersCve().toString().trim()));
						bNpersCve = true;
					}
					else{
						al.add("La longitud del Nperscve no es valida");
						error=true; 
					} 
			}

			// FolioConsultaOtorgante is optional. An absent or blank value leaves NumeroReferencia
			// null with no message, while more than 25 characters is reported. The value stored
			// here is also echoed into the error XML.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()<=25)
					encabezadoVO.setNumeroReferencia(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim(), 5));
				else{
					al.add("La longitud del folio de la consulta del otorgante no es valida");
					error=true; 
				}
			

			// ProductoRequerido is required and limited to 3 characters. The code list below is
			// compared against the normalized value stored on the header, not the raw text.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim().length()<=3){
					encabezadoVO.setTipoProducto(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getProductoRequerido().toString().trim(), 4));
					// For the listed product codes, the request must carry a Preguntas element.
					// This check only tests that the element exists; its contents are read much
					// later in the authentication sections.
					if((encabezadoVO.getTipoProducto().equals("91")||encabezadoVO.getTipoProducto().equals("92")||encabezadoVO.getTipoProducto().equals("93")||encabezadoVO.getTipoProducto().equals("94")||encabezadoVO.getTipoProducto().equals("95")||encabezadoVO.getTipoProducto().equals("96")||encabezadoVO.getTipoProducto().equals("98")||encabezadoVO.getTipoProducto().equals("99")||encabezadoVO.getTipoProducto().equals("101")||encabezadoVO.getTipoProducto().equals("102")||encabezadoVO.getTipoProducto().equals("103")||encabezadoVO.getTipoProducto().equals("105")||encabezadoVO.getTipoProducto().equals("106") )&&  ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas()==null){
						al.add("Es requerida la autenticacion");
						error=true; 
					}
				}
				else{
					al.add("La longitud del producto requerido no es valida");
					error=true; 
				}
			else{
				al.add("El producto requerido es un campo requerido en el detalle de consulta");
				error=true; 						
			}

			// ClaveUnidadMonetaria is required and limited to 2 characters.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()>0)
			{
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()<=2){
					encabezadoVO.setCveUnidadMonetaria(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim(),3));
				}
				else{
					al.add("La longitud de la unidad monetaria no es valida");
					error=true; 
				}
			}
			else{
				al.add("La clave de la unidad monetaria es un campo requerido en el detalle de consulta");
				error=true; 						
			}
			// The local catch covers the Long.parseLong in this block, so a non-numeric amount
			// gets its own message instead of reaching the general catch. Up to 9 characters are
			// accepted: "123456789" is stored, a negative value such as "-500" is replaced by "0"
			// instead of being reported, and "12a" gives the invalid-value message.
			try{
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim().length()>0 )
				{
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim().length()<=9){
						if(Long.parseLong(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim())>=0){
							encabezadoVO.setImporteContrato(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getImporteContrato().toString().trim(), 4));
						} else {
							encabezadoVO.setImporteContrato("0");
						}
					}
					else{
						al.add("La longitud del importe del contrato no es valida");
						error=true; 
					}

				}

				else{
					al.add("El importe del contrato es un campo requerido en detalles consulta");
					error=true; 						
				}

			}
			catch(NumberFormatException nex){
				al.add("EL valor del importe del contrato no es valido");
				error=true; 	
			}
			// NumeroFirma is required and allows up to 30 characters.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim().length()<=30)
				{
					encabezadoVO.setNumeroFirma(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroFirma().toString().trim(), 5));
				}
				else{
					al.add("La longitud del numero de firma no es valida");
					error=true; 						}
			else{
				al.add("El numero de firma es un campo requerido en detalles consulta");
				error=true; 						
			}
			// NumeroSolicitud and the MedioConsulta below are optional. Only the length is checked
			// (10 and 2 characters), and absent or blank values leave the fields unset with no
			// message.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroSolicitud()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroSolicitud().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroSolicitud().toString().trim().length()<=10)
				{
					encabezadoVO.setNumeroSolicitud(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getNumeroSolicitud().toString().trim(), 5));
				}
				else{
					al.add("La longitud del numero de solicitud no es valida");
					error=true; 						}

			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getMedioConsulta()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getMedioConsulta().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getMedioConsulta().toString().trim().length()<=2)
				{
					encabezadoVO.setTipoMedioConsulta(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getMedioConsulta().toString().trim(), 3));
				}
				else{
					al.add("La longitud del medio de consulta no es valida");
					error=true; 						}
			
			// The header is placed on the result here, before the person data. So whenever the run
			// ends without errorF, the error XML builder can read ClaveOtorgante, folio and
			// product from it.
			superArrayVO.setEncabezadoVO(encabezadoVO);

			// Slots 0 to 2 are created. Slot 0 receives the personal data plus the first address
			// and first employment; slots 1 and 2 receive only the second and third address and
			// employment. The address and employment loops stop at index 2, so they touch only
			// created slots.
			SolicitudVO[] solicitudVO = new SolicitudVO[4];

			for(int i=0;i<3;i++)
				solicitudVO[i]= new SolicitudVO();

			// Names are uppercased before normalization. The paternal and maternal surnames are
			// both required and limited to 30 characters.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim().length()<=30)
				{
					String apePat = Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoPaterno().toString().trim().toUpperCase(),0);
					solicitudVO[0].setApellPaterno(apePat);
				}
				else{
					al.add("La longitud del apellido paterno no es valida");
					error=true; 						}
			else{
				al.add("El apellido paterno es un campo requerido en Nombre");
				error=true; 						
			}

			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim().length()>0)
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim().length()<=30)
				{
					String apeMat = Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoMaterno().toString().trim().toUpperCase(),0);
					solicitudVO[0].setApellMaterno(apeMat);
				}
				else{
					al.add("La longitud del apellido materno no es valida");
					error=true; 					}
			else{
				al.add("El apellido materno es un campo requerido en nombre");
				error=true; 							
			}

			// ApellidoAdicional is optional and may be empty. Text after the first "@" is split
			// off as a score key: "perez@ 12" is uppercased, then becomes surname "PEREZ" and
			// NperscveScore "12" after trim. Without "@", the score stays null. The 30-character
			// limit applies to the whole text, suffix included.
			String bandScore = null,apellAdic=null;
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional()!=null)
			{

				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim().length()<=30)
				{ 
					
					apellAdic =	((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getApellidoAdicional().toString().trim().toUpperCase();
					if(apellAdic.indexOf("@")>=0){
						bandScore = apellAdic.substring(apellAdic.indexOf("@") + 1, apellAdic.length());
						apellAdic = apellAdic.substring(0, apellAdic.indexOf("@"));
					}
					solicitudVO[0].setApellAdicional(Util.sNormalizaTextoNFC(apellAdic, 0));
					solicitudVO[0].setNperscveScore(bandScore==null?bandScore:bandScore.trim());
					
				}
					else{
						al.add("La longitud del apellido adicional no es valida");
						error=true; 						}
			}
		
			// Nombres is required, may hold up to 50 characters, and is stored whole as
			// PrimerNombre.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres()!=null && ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim().length()>0 )
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim().length()<=50) 
				{

					String primerNombre = Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNombres().toString().trim().toUpperCase(),0);

					solicitudVO[0].setPrimerNombre(primerNombre);
				}
				else {
					al.add("La longitud de los nombres no es valida");
					error=true; 
				}
			else{
				al.add("El o los nombres son un campo obligatorio para nombre");	
				error=true; 
			}

			
			// A birth date must be exactly 10 characters before conversion. Any exception from the
			// conversion or from Util.bValidaFecha is reported as a format error. When NPersCve
			// was read, the date goes straight to Util.dConvierteFecha without the
			// Util.bValidaFecha check. A missing birth date is accepted only for products "15",
			// "23" and "79".
			if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento()!=null){
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim().length() == 10){
					try{ 
						
						if (bNpersCve){
							solicitudVO[0].setFechaNac(Util.dConvierteFecha(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim(), 6)));
						}else{
							
							if (Util.bValidaFecha(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim())){
								solicitudVO[0].setFechaNac(Util.dConvierteFecha(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getFechaNacimiento().toString().trim(), 6)));
							}else{
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaNacimiento::efn:: ");
								al.add("La fecha de nacimiento es un campo requerido");
								error=true; 
							}
						}
					} catch (Exception efn) {
						logger.debug("ConvertidorFormatos::desentramaXML::getFechaNacimiento::efn:: "+efn);
						al.add("Formato de fecha no valido para fecha de nacimiento");
						error=true; 
					}
				}else{
					al.add("La longitud de la fecha no es valida");	
					error=true; 
				}
			}
			else if(!encabezadoVO.getTipoProducto().equals("15") && !encabezadoVO.getTipoProducto().equals("23") && !encabezadoVO.getTipoProducto().equals("79")){
				al.add("La fecha de nacimiento es un campo requerido");	
				error=true; 
			}

			// The identity fields from here on are optional. A null element is skipped, an empty
			// one passes and is stored, and only the length is checked: RFC 13, CURP 18,
			// nationality 2, residence and civil status 1.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC() != null){
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim().length()<=13)
					solicitudVO[0].setRfc(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getRFC().toString().trim(), 2));
				else{
					al.add("La longitud del RFC no es valida");
					error=true; 						}
			}
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim().length()<=18)
					solicitudVO[0].setCurp(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getCURP().toString().trim(), 2));
				else{
					al.add("La longitud de la CURP no es valida");
					error=true; 						}

			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim().length()<=2)
					solicitudVO[0].setNac(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNacionalidad().toString().trim(), 3));
				else{
					al.add("La longitud de la nacionalidad no es valida");
					error=true; 						}

			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim().length()<=1) 	solicitudVO[0].setResidencia(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getResidencia().toString().trim(), 4));
				else {al.add("La longitud del identificador de residencia no es valida");error=true; }

			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim().length()<=1) solicitudVO[0].setEdoCivil(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getEstadoCivil().toString().trim(), 3));
				else{al.add("La longitud del estado civil no es valida");error=true; 						}

			// Sexo must be one character and exactly "F" or "M". A lowercase "m" or an empty
			// element passes the length check but gets the invalid-value message.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().length()<=1){ if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().equals("F") ||((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim().equals("M")) solicitudVO[0].setSexo(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getSexo().toString().trim(), 3));
				else{al.add("El valor del sexo no es valido");error=true; }
				}
				else{al.add("La longitud del sexo no es valida");error=true; 						}

			// ClaveElectorIFE is optional and allows up to 20 characters.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim().length()<=20) solicitudVO[0].setCveIfe(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getClaveElectorIFE().toString().trim(), 4));
				else{al.add("La longitud de la clave de elector del IFE no es valida");error=true; 						}




			// NumeroDependientes allows up to 2 characters and must parse as an int after
			// normalization, so it is at most 99. The local catch turns any failure, such as "x1",
			// into a format message.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes()!=null)
				if (((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim().length()>=0
						&& ((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim().length()<=2){
					try{ 
						solicitudVO[0].setNumDependientes(Integer.parseInt(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getNombre().getNumeroDependientes().toString().trim(), Integer.valueOf(4))));
						} catch (Exception end) {
							logger.debug("ConvertidorFormatos::desentramaXML::getNumeroDependientes::end:: "+end);
							al.add("Formato de numero no valido para numero de dependientes");
							error=true; 
						}
				
				}
				else{al.add("La longitud del numero de dependientes no es valida");error=true; 						}



			// dom is the full number of parsed Domicilio elements, and that full count is stored
			// as the address counter. Only the first three addresses are validated and written
			// into solicitudVO slots 0 to 2.
			int dom=((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().size();
			for(int j=0;j<3&& j < dom; j++){

				// Direccion is required for each address, uppercased, and limited to 80
				// characters. The colonia below is lowercased instead, unlike every other address
				// text.
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim().length()>=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim().length()<=80)
						solicitudVO[j].setDireccion(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDireccion().toString().trim().toUpperCase(), 0));
					else{
						al.add("La longitud de la direccion no es valida");
						error=true; 						}
				else{al.add("El campo direccion es requerido en direccion");error=true; 							}

				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim().length()>=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim().length()<=65) solicitudVO[j].setColonia(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getColoniaPoblacion().toString().trim().toLowerCase(), 0));
					else{al.add("La longitud de la colonia/poblacion no es valida");error=true; 								}

				// del and ciu record whether a non-blank municipality or city was supplied. An
				// empty element is still stored but leaves its flag false. The municipality limit
				// is strict, so at most 64 characters pass, while the city allows 65.
				boolean del=false;
				boolean ciu = false;
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()>=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()<65) {
						solicitudVO[j].setDelegMunic(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().toUpperCase(), 0));
						if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getDelegacionMunicipio().toString().trim().length()>0)del=true;
					}
					else{al.add("La longitud de la delegacion/municipio no es valida");error=true; 									}

				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length()>=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length()<=65)
					{
						solicitudVO[j].setCiudad(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().toUpperCase(), 0));
						if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCiudad().toString().trim().length() > 0 )
							ciu = true;
					}
					else{
						al.add("La longitud de la ciudad no es valida");
						error=true; 						
					}
				// When neither is present, one message is added and ciu is forced to true. That
				// makes the mirrored check that follows false, so the address gets one message
				// instead of two.
				if(!del && !ciu){
					al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
					error=true; 
					ciu=true;
				}
				if(!ciu && !del){
					al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
					error=true; 
				}

				// Estado is required, 1 to 4 characters, uppercased and normalized. "CDMX" is
				// rewritten to "DF" before analizeEstado decides whether it is accepted. A
				// rejected state leaves getEstado() unset for this slot, and that unset value is
				// what the postal code check then receives.
				String edo=null;
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim().length()>0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim().length()<=4){
						edo = ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado().toString().trim().toUpperCase();
						edo=Util.sNormalizaTextoNFC(edo, 3);
						if(edo.equals("CDMX"))edo="DF";
						if(analizeEstado(edo))solicitudVO[j].setEstado(edo);
						else {
							al.add("El estado "+edo+" no es valido en direccion");
							error=true; 						
						}

					}
					else{al.add("La longitud del estado no es valida");error=true; 						}
				else{al.add("El estado es requerido en direccion");error=true; 							}

				// The postal code must be exactly 5 characters. It is stored first, then checked
				// against the slot's state with analizeCodigoPostal. The mismatch message quotes
				// the state as it appeared in the input, not the rewritten value.
				String cp =null;
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP().toString().trim().length()==5){
						cp= ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getCP().toString().trim();
						cp=Util.sNormalizaTextoNFC(cp, 4);
						solicitudVO[j].setCodigo(cp);
						if(!analizeCodigoPostal(cp, solicitudVO[j].getEstado())){
							al.add("El codigo postal no pertenece al Estado "+((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getEstado());
							error=true;
						}
					}
					else{al.add("La longitud del codigo postal no es valida");error=true; 						}
				else{al.add("El codigo postal es un campo requerido en direccion");error=true; 							}

				// FechaResidencia is optional. When present, it must be 10 characters and
				// convertible by Util.dConvierteFecha, otherwise the matching message is added.
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia()!=null){
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia().toString().trim().length()==10){
						try{solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getFechaResidencia().toString().trim(), 6)));
						} catch (Exception efr) {
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaResidencia::efr:: "+efr);
							al.add("Formato de fecha no valido para fecha de residencia");
							error=true; 
						}
					}else{
						al.add("La longitud de la fecha de residencia no es valida");	
						error=true; 
					}
				}

				// The phone (up to 20 characters) and the tipo domicilio (up to 1 character,
				// uppercased) are both optional.
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim().length()>=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim().length()<=20)
						solicitudVO[j].setNumTelefono(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getNumeroTelefono().toString().trim(), 4));
					else{al.add("La longitud del numero telefonico no es valida");error=true; 								}

				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio()!=null)
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim().length() >=0
							&& ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim().length()<=1)
						solicitudVO[j].setTipoDomicilio(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoDomicilio().toString().trim().toUpperCase(), 2));
					else{al.add("La longitud del tipo de domicilio no es valdia");error=true; 								}

				// TipoAsentamiento is optional. A 1- or 2-character value is parsed to an int, and
				// a failure such as "AB" is reported through the local catch.
				if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento()!=null && ((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()>0 )
					if (((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()<=2){
						try{
							solicitudVO[j].setTipoRes(Integer.parseInt(Util.sNormalizaTextoNFC(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim(), Integer.valueOf(4))));
						} catch (Exception eta) {
							if(((Domicilio)((Persona)consulta.getPersonas().getPersona().get(0)).getDomicilios().getDomicilio().get(j)).getTipoAsentamiento().toString().trim().length()!=0){
								logger.debug("ConvertidorFormatos::desentramaXML::getTipoAsentamiento::eta:: "+eta);
								al.add("Formato de numero no valido para tipo de asentamiento");
								error=true;
							} 
						}
					}
					else{al.add("La longitud del tipo de asentamiento no es valida");error=true; 								}

			}


			// Employment entries use the same index as addresses, so the k-th job fills the same
			// SolicitudVO slot as the k-th address, again capped at three entries. An absent
			// address, phone or position is stored as "" and an absent salary as 0. Other absent
			// employment fields stay unset.
			int emp = ((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().size();
			for(int k=0;k<3&&k < emp;k++){
				//Obtener los datos del empleo
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa()!=null)
				{			
					// NombreEmpresa is optional and allows up to 40 characters. The colonia,
					// municipality and city that follow are uppercased here, unlike the lowercased
					// home colonia.
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim().length()<=40)
						solicitudVO[k].setNombreEmpresa(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNombreEmpresa().toString().trim().toUpperCase(), 0));
					else{al.add("La longitud del nombre de la empresa no es valida");error=true; 							}
				}

				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion()!=null){
					if((((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().length()<=80))
						solicitudVO[k].setDireccionEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDireccion().toString().trim().toUpperCase(), 0));
					else{al.add("La longitud de la direccion del empleo no es valida");error=true; 									}
				}else{
					solicitudVO[k].setDireccionEmp("");
				}
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getColoniaPoblacion()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getColoniaPoblacion().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getColoniaPoblacion().toString().trim().length()<=65)
					solicitudVO[k].setColoniaEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getColoniaPoblacion().toString().trim().toUpperCase(), 0));
					else{al.add("La longitud de la colonia/poblacion del empleo no es valida");error=true; 								}

				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim().length()<=65)
					solicitudVO[k].setDelegMunicEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getDelegacionMunicipio().toString().trim().toUpperCase(), 0));
					else{al.add("La longitud de la delegacion/municpio del empleo no es valida");error=true; 									}

				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim().length()<=65)
					solicitudVO[k].setCiudadEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCiudad().toString().trim().toUpperCase(), 0));
					else{al.add("La longitud de la ciudad del empleo no es valida");error=true; 										}

				// The employment state accepts 0 to 4 characters, so an empty element still
				// reaches analizeEstado, whereas the home address state needs at least one
				// character. "CDMX" is rewritten to "DF" here too.
				String edoEmp=null;
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim().length()<=4){
						edoEmp = ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado().toString().trim().toUpperCase();
						Util.sNormalizaTextoNFC(edoEmp, 3);
						if(edoEmp.equals("CDMX"))edoEmp="DF";
						if(analizeEstado(edoEmp))solicitudVO[k].setEstadoEmp(edoEmp);
						else {
							al.add("El estado "+edoEmp+" no es valido en empleo");
							error=true; 						
						}

					}
					else{al.add("La longitud del estado del empleo no es valida");error=true; 											}

				// The employment postal code must be exactly 5 characters. The state comparison
				// runs only when a state was accepted for this slot, so a job without a valid
				// state never gets a postal-code mismatch message.
				String cpEmp=null;
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP().toString().trim().length()==5){
						cpEmp = ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getCP().toString().trim();
						Util.sNormalizaTextoNFC(cpEmp, 4);
						solicitudVO[k].setCodigoEmp(cpEmp);
						if(cpEmp!=null && solicitudVO[k].getEstadoEmp()!=null && !analizeCodigoPostal(cpEmp, solicitudVO[k].getEstadoEmp())){
							al.add("El codigo postal del empleo no pertenece al Estado "+((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getEstado());
							error=true;
						}
					}
					else{al.add("La longitud del codigo postal del empleo no es valida");error=true; 										}

				// The employment phone and, below, the fax must be 5 to 20 characters. "1234" is
				// rejected here, although a home phone of that length would pass.
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono()!=null){
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim().length()>4
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim().length()<=20)
						solicitudVO[k].setNumTelefonoEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getNumeroTelefono().toString().trim(), 4));
					else{al.add("La longitud del telefono del empleo no es valida");error=true; 									}
				}else{
					solicitudVO[k].setNumTelefonoEmp("");
				}
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().toString().trim().length()<=8)
						solicitudVO[k].setNumExtensionEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getExtension().toString().trim(), 4));
					else{al.add("La longitud de la extension del empleo no es valida");error=true; 										}

				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim().length()>4
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim().length()<=20){
						solicitudVO[k].setNumFaxEmp(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFax().toString().trim(), 4));
					}
					else{al.add("La longitud del fax del empleo no es valida");error=true; 											}

				// Puesto allows up to 60 characters and keeps its original case, unlike the other
				// employment texts.
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim().length()<=60)
						solicitudVO[k].setPuesto(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getPuesto().toString().trim(), 0));
					else{al.add("La longitud del puesto del empleo no es valida");error=true; 											}
				else{
					solicitudVO[k].setPuesto("");
				}
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion()!=null){
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion().toString().trim().length()==10){
						try{solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaContratacion().toString().trim(), 6)));
						} catch (Exception efc) {
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: "+efc);
							al.add("Formato de fecha no valido para fecha de contratacion de empleo");
							error=true; 
						}
					}else{
						al.add("La longitud de la fecha de contratacion de empleo no es valida");
						error=true; 
					}
				}

				// ClaveMoneda, when present, must be exactly 2 characters.
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda()!=null)
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda().toString().trim().length()==2)
						solicitudVO[k].setCveUnidadMonetaria(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getClaveMoneda().toString().trim(), 3));
					else{al.add("La longitud de clave moneda del empleo no es valida");error=true; 									}

				// The salary allows up to 9 characters, so the largest all-digit value, 999999999,
				// still fits an int. An empty element leaves the salary unset and an absent one
				// sets 0. Non-numeric text is not caught here and ends in the general catch.
				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual()!=null){
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()>=0
							&& ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()<=9){
						if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim().length()>0){
							solicitudVO[k].setSueldo(new Integer(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getSalarioMensual().toString().trim(), Integer.valueOf(4))));
						}
					}
					else{al.add("La longitud del salario mensual de empleo no es valida");error=true; 									}
				}else{
					solicitudVO[k].setSueldo(0);
				}

				if(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo()!=null){
					if (((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo().toString().trim().length()==10){
						try{solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(Util.sNormalizaTextoNFC(((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(k)).getFechaUltimoDiaEmpleo().toString().trim(), 6)));
						} catch (Exception efude) {
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: "+efude);
							al.add("Formato de fecha no valido para fecha ultimo dia laborado");
							error=true; 
						}
					}else{
						al.add("La longitud de la fecha ultimo dia de empleo no es valida");
						error=true; 
					}
				}

			}

			// A single employment element that reports itself vacio() is counted as no employment,
			// so an empty placeholder adds nothing to the employment counter.
			if(emp==1 && ((Empleo)((Persona)consulta.getPersonas().getPersona().get(0)).getEmpleos().getEmpleo().get(0)).vacio())
				emp=0;
			superArrayVO.setContadorDireccion(dom);
			superArrayVO.setContadorEmpleo(emp);
			superArrayVO.setSolicitudVO(solicitudVO);

			//Cuenta No
			int cue = ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size();
			if(cue == 0)cue = 1; 
			CuentaVO[] cuentaVO = new CuentaVO[cue];
			cuentaVO[0] = new CuentaVO();
			// TipoCuenta is required. A value of up to 2 characters is copied raw onto the first
			// account. Only the single letters F, H, L, R, M, Q, A, E and P are accepted as the
			// contract type on the header.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta()!=null){
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().length()<=2){
					cuentaVO[0].setTipoCta(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim());
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("F") || ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("H") ||
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("L") || ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("R") ||
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("M") || ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("Q") ||
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("A") || ((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("E") ||
						((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim().equals("P")){
						encabezadoVO.setCveTipoContrato(Util.sNormalizaTextoNFC(((Persona)consulta.getPersonas().getPersona().get(0)).getDetalleConsulta().getTipoCuenta().toString().trim(), 3));
					}else{
						al.add("El tipo de cuenta invalido en detalle de consulta");
						error=true; 
					}
				}
			}else{
				al.add("El tipo de cuenta es requerido en detalle de consulta");
				error=true; 	
			}
			// Slot 0 was created above and is reused here. The size check covers the padded case
			// where cue was raised from 0 to 1. Each entry is cast to StringBuffer, so an entry of
			// another type throws into the general catch, and numbers over 25 characters are
			// reported.
			for(int l=0;l< cue;l++){
				if (l!=0){
					cuentaVO[l] = new CuentaVO();
				}
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().size()>l && ((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)!=null){
					if(((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).length()>=0 && ((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).toString().trim().length()<=25){
						cuentaVO[l].setNoCuenta(Util.sNormalizaTextoNFC(((StringBuffer)((Persona)consulta.getPersonas().getPersona().get(0)).getCuentasReferencia().getNumeroCuenta().get(l)).toString().trim(), 5));
					}else{
						al.add("La longitud del numero de referencia no es valida");	
						error=true; 
					}
				}
			}
			superArrayVO.setContadorCuenta(cue);
			superArrayVO.setCuentaVO(cuentaVO);


			
			// The three questions are created empty up front, so the result always holds three
			// objects even when no authentication data is supplied.
			PreguntasVO[] preguntasVO = new PreguntasVO[3];

			for(int i=0;i<3;i++)
				preguntasVO[i]= new PreguntasVO();
			
			// Both the log and the test below read the first five characters of ClaveOtorgante. A
			// key that is missing or shorter than five characters throws here and is reported as a
			// structure error.
			logger.info("clave otorgante para autenticar "+encabezadoVO.getClaveOtorganteXML().substring(0, 5)+" cuentaVO[0].getNoCuenta() "+ cuentaVO[0].getNoCuenta());
			// For a key starting with "00009" and a 7-character first account number, the account
			// number encodes the answers. Character 0 is the card flag, with characters 1 to 4 as
			// its reference; character 5 is the mortgage flag and character 6 the auto-loan flag.
			// "1" means V and anything else means F. For "1123410", the card is V with reference
			// "1234", the mortgage is V and the auto loan is F.
			if(cuentaVO[0].getNoCuenta()!=null && encabezadoVO.getClaveOtorganteXML().substring(0, 5).equals("00009") && cuentaVO[0].getNoCuenta().length()==7 )
			{
				
				superArrayVO.setAutenticacion(true);
				logger.info("ENTRA AUTENTICAR");
				if(cuentaVO[0].getNoCuenta().substring(0, 1).equals("1"))
				{			
					solicitudVO[0].setCuentaConTDC("V");
					preguntasVO[0].setIdPregunta(1);
					preguntasVO[0].setVfPregunta("V");
					preguntasVO[0].setReferencia(cuentaVO[0].getNoCuenta().substring(1, 5));
					solicitudVO[0].setCuatroDigitos(cuentaVO[0].getNoCuenta().substring(1, 5));
				}
				else
				{
					solicitudVO[0].setCuentaConTDC("F");
					preguntasVO[0].setIdPregunta(1);
					preguntasVO[0].setVfPregunta("F");
				}	

				if(cuentaVO[0].getNoCuenta().substring(5, 6).equals("1"))
				{			
					solicitudVO[0].setCreditoHipotecario("V");
					preguntasVO[1].setIdPregunta(2);
					preguntasVO[1].setVfPregunta("V");
					// Mortgage and auto answers derived from the account number use "0000" as
					// their reference, not digits from the account.
					preguntasVO[1].setReferencia("0000");
				}
				else
				{
					solicitudVO[0].setCreditoHipotecario("F");
					preguntasVO[1].setIdPregunta(2);
					preguntasVO[1].setVfPregunta("F");
				}

				if(cuentaVO[0].getNoCuenta().substring(6, 7).equals("1"))
				{			
					solicitudVO[0].setCreditoAutomotriz("V");
					preguntasVO[2].setIdPregunta(3);
					preguntasVO[2].setVfPregunta("V");
					preguntasVO[2].setReferencia("0000");
				}
				else
				{
					solicitudVO[0].setCreditoAutomotriz("F");
					preguntasVO[2].setIdPregunta(3);
					preguntasVO[2].setVfPregunta("F");
				}					

			}
			
			// The explicit Preguntas data is read after the account-derived answers, so any value
			// set below overwrites what the previous block produced for the same question. tdc
			// becomes true only when the card answer maps to V, and it decides whether a missing
			// or badly sized card number is reported.
			boolean tdc = false;
			try{
			// The card section is entered if any of Tiene, NumeroCuenta or LimiteCredito is
			// present. When Preguntas itself is absent, the getter chain throws, and the catch
			// closing this block swallows it without adding a message, which makes this section
			// optional.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito() != null && 
				(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene() != null || 
				((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null ||
			    ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null )){
			
				logger.info("ENTRA AUTENTICAR secreto");
				preguntasVO[0].setIdPregunta(1);
				// Tiene must be at most one character before trimming, so " V" is rejected. "V"
				// and "Y" become "V"; everything else, including "N" and an empty value, becomes
				// "F".
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene()!=null){
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene().length()<=1){
							String aux = ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene().trim();
							if(!aux.equals("V") && !aux.equals("Y")){
								aux="F";
							}else{
							    aux="V";
							}
							solicitudVO[0].setCuentaConTDC(aux);
							
							preguntasVO[0].setIdPregunta(1);
							preguntasVO[0].setVfPregunta(aux);
							if(aux.equals("V")){
								tdc = true;
							}
						} else {
							al.add("La longitud de tiene tarjeta de credito no es valida");
							error=true; 	
						}
				} else {
					al.add("Tiene es un campo requerido en tarjeta de credito");
					error=true; 	
				}
			
			
			
			
				// This test reads the raw Tiene text, not the mapped answer. "N" and "F" stop
				// here, but a value such as "X", mapped to "F" above, still turns authentication
				// on and reads the number and limit. Because tdc is false in that case, a missing
				// number is not reported.
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene()!=null && !((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene().equals("N")){
					superArrayVO.setAutenticacion(true);
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene()!=null && !((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getTiene().equals("F")){
						superArrayVO.setAutenticacion(true);
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta()!=null){

							// The card number must be 4 to 25 characters after trim. It is stored
							// whole, both as the question reference and as CuatroDigitos.
							if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()>=4 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()<=25){
								preguntasVO[0].setReferencia(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								solicitudVO[0].setCuatroDigitos(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
							} else if (tdc){
								al.add("La longitud del numero de cuenta no es valida");	
								error=true; 	
							}
						}
						else if (tdc){
							al.add("El numero de cuenta es un campo requerido en tarjeta de credito");	
							error=true; 	
						}

						// The limit allows up to 9 characters and is parsed with Long.parseLong on
						// the text as given. A parse failure goes to the catch closing this block,
						// which adds no message and skips whatever remains of the block.
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito()!=null){
							if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()<=9){
								if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()>0){
									preguntasVO[0].setLimiteCredito(Long.parseLong(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString()));
								}	
							}
							else{
								al.add("La longitud del limite de credito no es valida");	
								error=true; 	
							}
						}
					}
				}

			}
			
			
			}catch (Exception ex){
				boolean isEx = ex instanceof NullPointerException;
			}


			
			// The mortgage section mirrors the card section with two fields. Any valid Tiene, even
			// one mapped to "F", turns authentication on, and a NumeroContrato of up to 25
			// characters becomes the reference of question 2. Exceptions, including the one raised
			// when Preguntas is absent, are logged at debug level with the current error flag and
			// otherwise ignored.
			try{
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario() != null && (((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene() != null|| ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null)){
			

				preguntasVO[1].setIdPregunta(2);
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene()!=null){
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length()<=1){
							String aux = ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getTiene().trim();
							if(!aux.equals("V") && !aux.equals("Y")){
								aux = "F";
							}else{
							    aux = "V";
							}
								superArrayVO.setAutenticacion(true);
								solicitudVO[0].setCreditoHipotecario(aux);
								preguntasVO[1].setIdPregunta(2);
								preguntasVO[1].setVfPregunta(aux);
						} else {
							al.add("La longitud de tiene credito hipotecario no es valida");	
							error=true; 								
						}
				} else {
					al.add("Tiene es un campo requerido en credito hipotecario");	
					error=true; 								
				}
			
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato()!=null){
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()<=25){
						preguntasVO[1].setReferencia(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim());
					} else {
						al.add("La longitud del numero de contrato no es valida");	
						error=true; 		
					}
				}

			}
			}catch (Exception ex) {
				logger.debug("Catch Hipotecario , error: "+error);
				boolean isEx = ex instanceof NullPointerException;
			}

			// The auto-loan section follows the same pattern, filling question 3 and taking its
			// reference from NumeroContrato. Exceptions here are likewise logged and otherwise
			// ignored.
			try {
				if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz() != null &&  (((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene() != null || ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null) ){
					preguntasVO[2].setIdPregunta(3);
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene()!=null){
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length()<=1){
								String aux = ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
								if(!aux.equals("V") && !aux.equals("Y")){
								aux = "F";
								}else{
								    aux = "V";
								}
								superArrayVO.setAutenticacion(true);
								solicitudVO[0].setCreditoAutomotriz(aux);
								preguntasVO[2].setIdPregunta(3);
								preguntasVO[2].setVfPregunta(aux);
						} else {
							al.add("La longitud de tiene credito automotriz no es valida");	
							error=true; 		
						}
					} else {
						al.add("Tiene es un campo requerido en credito automotriz");	
						error=true; 		
					}
					if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato()!=null){
						if(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()>=0 && ((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()<=25){
							preguntasVO[2].setReferencia(((Persona)consulta.getPersonas().getPersona().get(0)).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim());
						} else {
							al.add("La longitud del numero de contrato no es valida");	
							error=true; 		
						}
					}
				}
			} catch (Exception ex) {
				logger.debug("Catch Automotriz , error: "+error);
				boolean isEx=ex instanceof NullPointerException;
			}


			// The question array is attached only after all three sections have run, so it
			// reflects both the account-derived and the explicit answers.
			superArrayVO.setPreguntasVO(preguntasVO);
			
			// BioEvidencia is optional. When present, BioId and BioTipo must be integer text; a
			// non-numeric value throws here and is reported by the general catch as a structure
			// error. The sample and the consent are copied as given.
			if(((Persona)consulta.getPersonas().getPersona().get(0)).getBioEvidencia()!=null)
			{
				BioEvidenciaVO bioEvidenciaVO = new BioEvidenciaVO();
				bioEvidenciaVO.setBioId(Integer.parseInt(((Persona)consulta.getPersonas().getPersona().get(0)).getBioEvidencia().getBioId()));
				bioEvidenciaVO.setBioMuestra(((Persona)consulta.getPersonas().getPersona().get(0)).getBioEvidencia().getBioMuestra());
				bioEvidenciaVO.setBioTipo(Integer.parseInt(((Persona)consulta.getPersonas().getPersona().get(0)).getBioEvidencia().getBioTipo()));
				bioEvidenciaVO.setConsentimiento(((Persona)consulta.getPersonas().getPersona().get(0)).getBioEvidencia().getConsentimiento());
				superArrayVO.setBioEvidenciaVO(bioEvidenciaVO);
			}
			
			}catch (Exception eGen){
				eGen.printStackTrace();
				logger.error("ConvertidorFormatos::desentramaXML::e"+eGen.toString());
				al.add("Error en la estructura del XML ");
				error=true; 
				errorF=true;
			}

		}

		// The error XML is built only when at least one rule failed. On success this method sets
		// none of the error properties, so callers must check the error flag to tell the two
		// outcomes apart.
		if (error){

			ErrorXML errorXML = new ErrorXML();

			// Header fields are echoed only when validation ran to completion, because that
			// guarantees the header was placed on the result. Each missing header value is
			// replaced by an empty StringBuffer. On a formation error, only the errorF flag is
			// copied to the result.
			if(!errorF)
			{

				if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML()!=null)
					errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				else
					errorXML.setClaveOtorgante(new StringBuffer());

				if (superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null)
					errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
				else
					errorXML.setFolioConsultaOtorgante(new StringBuffer());

				if (superArrayVO.getEncabezadoVO().getTipoProducto()!=null)
					errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
				else
					errorXML.setProductoRequerido(new StringBuffer());
			}else{
				superArrayVO.setErrorF(errorF);
			}
			// All collected messages, in the order they were checked, become the Errores body.
			Errores ers = new Errores();
			ers.setDescripcionError(al);


			errorXML.setErrores(ers);
			// The error classes are registered for annotation processing on this same instance,
			// which still carries the NO_REFERENCES mode and the input aliases set at the start.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			StringBuffer errXML = new StringBuffer();
			// The declaration line is prepended by hand, and it names ISO-8859-1. Whoever turns
			// this text into bytes must use that charset for the declaration to match.
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").append(xStream.toXML(errorXML));

			superArrayVO.setXmlError(errXML);


			// Both error flags and the raw message list are set, so callers can use either the XML
			// text or the list.
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			superArrayVO.setAl(al);
		}
		return(superArrayVO);

	}
}
