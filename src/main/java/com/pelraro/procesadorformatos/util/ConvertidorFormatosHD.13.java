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
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Parses a query XML into value objects, checking each field's presence and
 * length, and builds an XML error report when validation fails.
 */
public class ConvertidorFormatosHD {
	
	// Objeto para el manejo del log
	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatos.class");

	/**
	 * Reads the query XML into a SuperArrayVO. Only the first Persona is used, and at most 3
	 * addresses and 3 employments are read. All problems are collected into al instead of stopping
	 * at the first one. The VO is always returned, and on any error it also carries an XML error
	 * report and the error flags.
	 */
	public SuperArrayVO desentramaXML(final String xml) {

		// error means at least one message was added to al. errorF means the XML could not be
		// parsed, or the validation block stopped on an exception. With errorF set, the header
		// fields are not copied into the error report.
		boolean error = false;
		boolean errorF = false;
		
		ArrayList<String> al = new ArrayList<String>(); 
		SuperArrayVO superArrayVO = new SuperArrayVO();
		
		XStream xStream = new XStream(new DomDriver());
		// Without references, the parser resolves no reference attributes, and the error report
		// repeats shared objects in full.
		xStream.setMode(XStream.NO_REFERENCES);
		// Annotations on the mapping classes take effect as each class is met while parsing.
		xStream.autodetectAnnotations(true);
		// Adding NONE clears every earlier permission, so it has to come before the allow rules
		// that follow. After this, only null, primitives, collections, the three string types and
		// the mapping package under util.mapeador.xml can be created from the input.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypes(new Class[] { String.class, StringBuffer.class, StringBuilder.class });
		xStream.allowTypesByWildcard(new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" });
		// If parsing throws, consulta is never read, because errorF skips the validation block.
		Consulta consulta = new Consulta();
		xStream.alias("Consulta", Consulta.class);
		xStream.alias("Domicilio", Domicilio.class);
		xStream.alias("DetalleConsulta", DetalleConsulta.class);
		xStream.alias("Autenticacion", Autenticacion.class);
		try{
			consulta = (Consulta) xStream.fromXML(xml);
		}  catch(ConversionException ce){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::ce::" + ce.toString());			
			// Only the text before the first colon of the exception message goes into the report.
			// The full exception is logged above.
			al.add("Error en la formacion del XML: " + ce.getMessage().substring(0 , ce.getMessage().indexOf(":")) );
			error = true;
			errorF = true;
		} catch(StreamException se){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::se::" + se.toString());
			// If the message lacks "StreamException:", indexOf returns -1, so the +1 starts at 0
			// and the whole message is kept.
			al.add("Error en la formacion del XML: " + se.getMessage().substring( se.getMessage().indexOf("StreamException:") +1 , se.getMessage().length()));
			error = true;
			errorF = true;
		} catch(Exception e){
			logger.error("ConvertidorFormatosHD::desentramaXML::xStream::e::" + e.toString());			
			al.add("Error en la formacion del XML");
			error = true;
			errorF = true;
		}
		if (!errorF)	{
		try {

			// This runs before any getter below is read.
			consulta.preparaObjeto();
			// A missing NumeroCuenta list is reported here. The account count at line 656 reads
			// the same list again.
			if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia() != null && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta() != null) 
				superArrayVO.initCuenta( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size());
			else {
				al.add("Se espera elemento NumeroCuenta en CuentasReferencia");
				error = true;
			}
			
			/******************************************************
			 * Encabezado Parte 1 *
			 ******************************************************/
			EncabezadoVO encabezadoVO = new EncabezadoVO();
			// Required header fields follow one pattern: null or blank adds a "required" message,
			// too long adds a length message, and otherwise the trimmed value is stored. Limits
			// are 10 for the otorgante key, 12 for the user and 16 for the password.
			if (consulta.getEncabezado().getClaveOtorgante() != null && consulta.getEncabezado().getClaveOtorgante().toString().trim().length() > 0) {
				if (consulta.getEncabezado().getClaveOtorgante().toString().trim().length() <= 10) {
					encabezadoVO.setClaveOtorganteXML( consulta.getEncabezado().getClaveOtorgante().toString().trim());
				} else {
					al.add("La longitud de la clave del otorgante en el encabezado no es valida");
					error=true;
				}
			} else{
				al.add("La clave del otorgante es un campo requerido en el encabezado");
				error=true;
			}
			
			if ( consulta.getEncabezado().getNombreUsuario() != null && consulta.getEncabezado().getNombreUsuario().toString().trim().length() > 0) {
				if(consulta.getEncabezado().getNombreUsuario().toString().trim().length() <= 12) {
					encabezadoVO.setClaveUsuario(consulta.getEncabezado().getNombreUsuario().toString().trim());
				} else {
					al.add("La longitud del nombre de usuario no es valida");
					error=true;
				}
			} else{
				al.add("El nombre de usuario del otorgante es un campo requerido en el encabezado");
				error=true;
			}
			if (consulta.getEncabezado().getPassword() != null && consulta.getEncabezado().getPassword().toString().trim().length() > 0) {
				if (consulta.getEncabezado().getPassword().toString().trim().length() <= 16) {
					encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
				} else {
					al.add("La longitud del password no es valida");
					error=true;
				}
			} else{
				al.add("El password es un campo requerido en el encabezado");
				error=true;
			}
			// The folio is optional, with at most 25 characters. A blank value adds no message.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length() <= 25) {
					encabezadoVO.setNumeroReferencia(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim());
				} else {
					al.add("La longitud del folio de la consulta del otorgante no es valida");
					error=true;
				}
			}		
			// The product and the currency key are required, with at most 2 characters. The amount
			// is required, with at most 9 characters, and is stored as text.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length() <= 2) {
					encabezadoVO.setTipoProducto(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim());
				} else {
					al.add("La longitud del producto requerido no es valida");
					error=true;
				}
			} else{
				al.add("El producto requerido es un campo requerido en el detalle de consulta");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length() <= 2) {
					encabezadoVO.setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
				} else  {
					al.add("La longitud de la unidad monetaria no es valida");
					error = true;
				}	
			} else{
				al.add("La clave de la unidad monetaria es un campo requerido en el detalle de consulta");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length() <= 9) {
					encabezadoVO.setImporteContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim());
				} else { 
					al.add("La longitud del importe del contrato no es valida");
					error = true;
				}	
			} else{
				al.add("El importe del contrato es un campo requerido en detalles consulta");
				error=true;
			} 
			if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length() <= 25) {
					encabezadoVO.setNumeroFirma(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim());
				} else {
					al.add("La longitud del numero de firma no es valida");
					error=true;
				}
			} else {
				al.add("El numero de firma es un campo requerido en detalles consulta");
				error=true;
			}
			// NumeroSolicitud, at most 10 characters, and MedioConsulta, at most 2, are optional.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length() <= 10) {
					encabezadoVO.setNumeroSolicitud(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim());
				} else {
					al.add("La longitud del numero de solicitud no es valida");
					error=true;
				}
			}
			
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta() != null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length() <= 2) {
					encabezadoVO.setTipoMedioConsulta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim());
				} else {
					al.add("La longitud del medio de consulta no es valida");
					error=true;
				}
			}

			
			/******************************************************
			 * Encabezado Parte 2 *
			 ******************************************************/
			superArrayVO.setEncabezadoVO(encabezadoVO);

			/******************************************************
			 * APR *
			 ******************************************************/
			SolicitudVO[] solicitudVO = new SolicitudVO[4];
			for (int i = 0; i < 3; i += 1) {
				solicitudVO[i] = new SolicitudVO();
			}

			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno() != null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length() <= 30) {
					solicitudVO[0].setApellPaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim());
				} else {
					al.add("La longitud del apellido paterno no es valida");
					error=true;
				}
			} else{
				al.add("El apellido paterno es un campo requerido en Nombre");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno() != null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length() <= 30) {
					solicitudVO[0].setApellMaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim());
				} else {	
					al.add("La longitud del apellido materno no es valida");	
					error=true;
				}
			} else{
				al.add("El apellido materno es un campo requerido en nombre");
				error=true;
			}
			String bandScore = null;
			String apellAdic = null;
			if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional() != null)  {
				// A length is never negative, so only the upper bound filters here. An empty
				// element is stored as an empty string, not skipped. The same holds for every ">=
				// 0" check below.
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length() <= 30) {
					apellAdic = consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim();
					// El score viene despues de una "@" en el apellido adicional
					if ( apellAdic.indexOf("@") >= 0  ){ 
						// Only the first "@" splits the value. For "LOPEZ@ 85", the surname is
						// "LOPEZ" and the score is "85". The 30-character limit applies to the
						// whole value, score included. The surname part is not trimmed again, so
						// "LOPEZ @85" keeps a trailing space.
						bandScore = apellAdic.substring(apellAdic.indexOf("@") + 1, apellAdic.length());
						apellAdic = apellAdic.substring(0, apellAdic.indexOf("@"));
					}
					solicitudVO[0].setApellAdicional(apellAdic);
					if (bandScore != null)
						solicitudVO[0].setNperscveScore(bandScore.trim());
				} else {
					al.add("La longitud del apellido adicional no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNombres() != null && consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length() > 0) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length() <= 50) {
					solicitudVO[0].setPrimerNombre(consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim());
				} else {
					al.add("La longitud de los nombres no es valida");	
					error=true;
				}
			} else{
				al.add("El o los nombres son un campo obligatorio para nombre");
				error=true;
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento() != null)  {
				// A date is passed to dConvierteFecha only when it is exactly 10 characters after
				// trim. Any exception from the conversion is reported as a format error.
				if (consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim().length() == 10) {
					try {
						solicitudVO[0].setFechaNac(Util
								.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim()));
					} catch(Exception efn) {
						logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaNacimiento::efn:: " + efn);
						al.add("Formato de fecha no valido para fecha de nacimiento");
						error = true; 
					}
				} else{
					al.add("La longitud de la fecha no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getRFC() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length() <= 13) {
					solicitudVO[0].setRfc(consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim());
				} else {
					al.add("La longitud del RFC no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getCURP() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length() <= 18) {
					solicitudVO[0].setCurp(consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim());
				} else {
					al.add("La longitud de la CURP no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad() != null) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length() <= 2) {
					solicitudVO[0].setNac(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim());
				} else { 
					al.add("La longitud de la nacionalidad no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getResidencia() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length() <= 1) {
					solicitudVO[0].setResidencia(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim());
				} else {
					al.add("La longitud del identificador de residencia no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length() <= 1) {
					solicitudVO[0].setEdoCivil(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim());
				} else {
					al.add("La longitud del estado civil no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getSexo() != null) {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() <= 1) {
					solicitudVO[0].setSexo(consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim());
				} else { 
					al.add("La longitud del sexo no es valida");	
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length() <= 20) {
					solicitudVO[0].setCveIfe(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim());
				} else {
					al.add("La longitud de la clave de elector del IFE no es valida");
					error=true;
				}
			}
			if (consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length() <= 2) {
					try {
						// At most 2 characters, so the accepted values run from -9 to 99. An empty
						// value passes the length check, but new Integer("") throws and is
						// reported as a format error.
						solicitudVO[0].setNumDependientes(new Integer(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim()));
					} catch(Exception end) {
						logger.debug("ConvertidorFormatosHD::desentramaXML::getNumeroDependientes::end:: " + end);
						al.add("Formato de numero no valido para numero de dependientes");
						error = true; 
					}
				}  else{
					al.add("La longitud del numero de dependientes no es valida");	
					error=true;
				}
			}
		
			/****************************************************** 
			 * DIRECCION *
			 ******************************************************/
			int dom = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().size();
			for (int j = 0; j < 3 && j < dom; j++) { 
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length() <= 80) {
						solicitudVO[j].setDireccion(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim());
					}	else {
						al.add("La longitud de la direccion no es valida");
						error = true;
					}
				} else{
					al.add("El campo direccion es requerido en direccion");
					error = true;
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length() <= 65) {
						solicitudVO[j].setColonia(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim());
					} else {
						al.add("La longitud de la colonia/poblacion no es valida");
						error=true;
					}
				}
				boolean del = false;
				boolean ciu = false;
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio() != null)  {
					// This bound is "< 65", so delegacion/municipio accepts at most 64 characters,
					// one fewer than colonia and ciudad.
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() < 65) {
						solicitudVO[j].setDelegMunic(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim());
						if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length() > 0)
							del = true;
					} else {
						al.add("La longitud de la delegacion/municipio no es valida");
						error=true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() <= 65) {
						solicitudVO[j].setCiudad(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim());
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length() > 0)
							ciu = true;
					} else {
						al.add("La longitud de la ciudad no es valida");
						error=true;
					}
				}
				// Both checks use the same condition. Setting ciu here makes the next check false,
				// so when delegacion/municipio and ciudad are both missing, only this one message
				// is added.
				if (!del && !ciu) {
					al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
					error = true;
					ciu = true;
				} // Si no se pone la Ciudad tiene que estar la delegacion.
				if (!ciu && !del) {
					al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
					error = true;
				} // Si no se pone la Delegacion tiene que estar la Ciudad.
				String edo = null;
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado() != null)  {
					// The state must be 1 to 4 characters. It is stored only when analizeEstado
					// accepts it.
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length() > 0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length() <= 4) {
						edo = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim();
						if( analizeEstado(edo) ) {
							solicitudVO[j].setEstado(edo);
						} else {
							al.add("El estado " + edo +" no es valido en direccion");
							error=true;
						}
					} else {
						al.add("La longitud del estado no es valida");
						error=true;
					}
				} else{
					al.add("El estado es requerido en direccion");
					error = true;
				}
				String cp = null;
				// The postal code is required and must be exactly 5 characters after trim.
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim().length() == 5) {
						cp = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim();
						solicitudVO[j].setCodigo(cp);
						// The postal code is stored before this check, so a mismatched code stays
						// in the VO. It is checked against the state stored above. If that state
						// was rejected, getEstado returns whatever the SolicitudVO held before.
						// The message shows the estado exactly as it came in the XML, untrimmed.
						if( !analizeCodigoPostal(cp, solicitudVO[j].getEstado()) ) {
							al.add("El codigo postal no pertenece al Estado " + consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado());
							error=true;
						}
					} else {
						al.add("La longitud del codigo postal no es valida");
						error = true;
					}
				}
				else{
					al.add("El codigo postal es un campo requerido en direccion");
					error = true;
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim().length() == 10) {
						try {
							solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim()));
						} catch(Exception efr) {
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaResidencia::efr:: " + efr);
							al.add("Formato de fecha no valido para fecha de residencia");
							error = true;
						}
					} else {
						al.add("La longitud de la fecha de residencia no es valida");
						error=true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length() <= 20) {
						solicitudVO[j].setNumTelefono(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim());
					} else {
						al.add("La longitud del numero telefonico no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length() <= 1) {
						solicitudVO[j].setTipoDomicilio(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim());
					} else { 
						al.add("La longitud del tipo de domicilio no es valdia");
						error = true;
					}
				}
				
				//Analiza el tipo de asentamiento
				if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento() != null &&
						consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() > 0){
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() <= 2){
						try {
							solicitudVO[j].setTipoRes(new Integer(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim()));
						} catch (Exception eta){
							// This is reached only with a non-empty value, since the outer
							// condition requires one. Any parse failure is therefore reported.
							if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length() != 0 ){
								logger.debug("ConvertidorFormatosHD::desentramaXML::getTipoAsentamiento::eta:: " + eta);
								al.add("Formato de numero no valido para tipo de asentamiento");
								error = true;
							}
						}
					} else {
						al.add("La longitud del tipo de asentamiento no es valida");
						error = true;
					}
				}
			}

			// ----------------------------------------------------------------
			// empleo
			// ----------------------------------------------------------------
			int emp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().size();
			for (int k = 0; k < 3 && k < emp; k ++){
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length() <= 40) {
						solicitudVO[k].setNombreEmpresa(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim());
					} else {
						al.add("La longitud del nombre de la empresa no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length() <= 80) {
						solicitudVO[k].setDireccionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim());
					} else { 
						al.add("La longitud de la direccion del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length() <= 65) {
						solicitudVO[k].setColoniaEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim());
					} else {
						al.add("La longitud de la colonia/poblacion del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length() <= 65) {
						solicitudVO[k].setDelegMunicEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim());
					} else { 
						al.add("La longitud de la delegacion/municpio del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length() <= 65) {
						solicitudVO[k].setCiudadEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim());
					} else { 
						al.add("La longitud de la ciudad del empleo no es valida");
						error = true;
					}
				}
				String edoEmp = null;
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado() != null)  {
					// Here the lower bound is 0, so an empty employment state reaches
					// analizeEstado.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length() <= 4) {
						edoEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim();
						if( analizeEstado(edoEmp) ) {
							solicitudVO[k].setEstadoEmp(edoEmp);
						} else {
							al.add("El estado " + edoEmp +" no es valido en empleo");
							error=true;
						}
					} else {
						al.add("La longitud del estado del empleo no es valida");
						error = true;
					}
				}
				String cpEmp = null;
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim().length() == 5) {
						cpEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim();
						solicitudVO[k].setCodigoEmp(cpEmp);
						if( !analizeCodigoPostal(cpEmp, solicitudVO[k].getEstadoEmp()) ) {
							al.add("El codigo postal del empleo no pertenece al Estado " + consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado());
							error=true;
						}
					} else {
						al.add("La longitud del codigo postal del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono() != null)  {
					// The work phone and fax need 5 to 20 characters, so an empty value is
					// rejected.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length() > 4  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length() <= 20) {
						solicitudVO[k].setNumTelefonoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim());
					} else {
						al.add("La longitud del telefono del empleo no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension() != null)  {
					// The lower bound uses the raw length, and the upper bound uses the trimmed
					// length of at most 8.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim().length() <= 8) {
						solicitudVO[k].setNumExtensionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim());
					}  else{
						al.add("La longitud de la extension del empleo no es valida");
						error = true; 
					}
				} 
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length() > 4  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length() <= 20 ) {
						solicitudVO[k].setNumFaxEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim());
					} else {
						al.add("La longitud del fax del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length() <= 60) {
						solicitudVO[k].setPuesto(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim());
					} else{
						al.add("La longitud del puesto del empleo no es valida");
						error = true; 
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim().length() == 10) {
						try {
							solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim()));
						} catch (Exception efc){
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaContratacion::efc:: " + efc);
							al.add("Formato de fecha no valido para fecha de contratacion de empleo");
							error = true;
						}
					} else{ 
						al.add("La longitud de la fecha de contratacion de empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda() != null)  { 
					// The currency key must be exactly 2 characters.
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim().length() == 2) {
						solicitudVO[k].setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim());
					} else {
						al.add("La longitud de clave moneda del empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() <= 9) {
						// An empty salary is skipped. A value of up to 9 digits fits in an int,
						// since 999,999,999 is below 2,147,483,647. A non-numeric value makes new
						// Integer throw with no local catch, so it ends in the outer catch as a
						// structure error and sets errorF.
						if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length() > 0) 
							solicitudVO[k].setSueldo(new Integer(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim()));
					} else {
						al.add("La longitud del salario mensual de empleo no es valida");
						error = true;
					}
				}
				if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo() != null)  {
					if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim().length() == 10) {
						try {
							solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim()));
						} catch (Exception efude){
							logger.debug("ConvertidorFormatosHD::desentramaXML::getFechaUltimoDiaEmpleo::efude:: " + efude);
							al.add("Formato de fecha no valido para fecha ultimo dia laborado");
							error = true;
						}
					} else{ 
						al.add("La longitud de la fecha ultimo dia de empleo no es valida");
						error = true;
					}
				}
			}
			
			// When the only Empleo reports vacio(), the employment count becomes 0, but the fields
			// copied from it stay in slot 0.
			if(emp == 1 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(0).vacio()) {
				emp=0; 
			}
			superArrayVO.setContadorDireccion(dom);
			superArrayVO.setContadorEmpleo(emp);
			superArrayVO.setSolicitudVO(solicitudVO);

			/****************************************************** 
			 * CUENTA *
			 ******************************************************/
			int cue = consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size();
			if(cue == 0) cue=1;
			CuentaVO[] cuentaVO = new CuentaVO[cue];
			cuentaVO[0] = new CuentaVO();
			// A missing TipoCuenta is reported. A value longer than 2 characters is neither stored
			// nor reported.
			if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta() != null)  {
				if (consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length() <= 2) {
					cuentaVO[0].setTipoCta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
					encabezadoVO.setCveTipoContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim() );
				} 
			} else {
				al.add("El tipo de cuenta es requerido en detalle de consulta");
				error = true;
			}
			
			// Slot 0 was created above and already holds tipoCta, so it is not replaced.
			for (int l = 0; l < cue; l++) {
				if( l != 0 ) 
					cuentaVO[l] = new CuentaVO();
				// The size test keeps the padded single slot from reading an empty list.
				if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size() > l && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l) != null) {
					if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).length() >= 0 && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim().length() <= 25) {
						cuentaVO[l].setNoCuenta(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim());
					} else { 
						al.add("La longitud del numero de referencia no es valida");
						error = true;
					}
				}
			}

			superArrayVO.setContadorCuenta(cue);
			superArrayVO.setCuentaVO(cuentaVO);

			/****************************************************** 
			 * PREGUNTAS *
			 ******************************************************/
			PreguntasVO[] preguntasVO = new PreguntasVO[3];
			for( int i = 0; i < 3; i++ ){
				preguntasVO[i] = new PreguntasVO(); 
			}
			boolean tdc = false;
			// Each question block has its own try. Any exception stops only that block and adds no
			// message, such as a missing Preguntas element or a limit that Long.parseLong rejects.
			// The other two blocks still run.
			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito() != null)  {
					// The mere presence of the element turns authentication on, even when none of
					// its children are given.
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null){
						preguntasVO[0].setIdPregunta(1);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null)  {
							// The upper bound uses the untrimmed length, so " V" (2 characters) is
							// rejected. After trim, any value other than "V" or "F", including an
							// empty one, becomes "F".
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().length() <= 1) {
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) 
									aux = "F";
								solicitudVO[0].setCuentaConTDC(aux);
								preguntasVO[0].setIdPregunta(1);
								preguntasVO[0].setVfPregunta(aux);
								if( aux.equals("V"))
									tdc=true;
							} else {
								al.add("La longitud de tiene tarjeta de credito no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en tarjeta de credito");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null)  {
							// The card number must be 4 to 25 characters. A bad or missing number
							// is reported only when Tiene is "V". The full value is stored both as
							// the reference and as cuatroDigitos.
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length() >= 4  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length() <= 25) {
								preguntasVO[0].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								solicitudVO[0].setCuatroDigitos(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
							} else 
								if(tdc) {
									al.add("La longitud del numero de cuenta no es valida");
									error = true;
								}
						} else if(tdc) {
							al.add("El numero de cuenta es un campo requerido en tarjeta de credito");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() <= 9) {
								if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length() > 0) 
									preguntasVO[0].setLimiteCredito(Long.parseLong(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString()));
							} else {
								al.add("La longitud del limite de credito no es valida");
								error = true;
							}
						}
					}
				}
			} catch(Exception e){
				if(e instanceof java.lang.NullPointerException) {}
			}
			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario() != null) {
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null) {
						preguntasVO[1].setIdPregunta(2);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null)  {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length() <= 1) {
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) aux = "F";
								solicitudVO[0].setCreditoHipotecario(aux);
								preguntasVO[1].setIdPregunta(2);
								preguntasVO[1].setVfPregunta(aux);
							} else {
								al.add("La longitud de tiene credito hipotecario no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en credito hipotecario");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null)  {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length() <= 25) {
					    		preguntasVO[1].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim());
							} else {
								al.add("La longitud del numero de contrato no es valida");
								error = true;
							}
						}
					}
				}
			} catch (Exception e) {
				logger.debug("Catch Hipotecario , error: " + error);
				if(e instanceof java.lang.NullPointerException) {}
			}

			try{
				if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz() != null) {
					superArrayVO.setAutenticacion(true);
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null || consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null) {
						preguntasVO[2].setIdPregunta(3);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length() <= 1){ 
								String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
								if( !( aux.equals("V") || aux.equals("F")) ) aux = "F";
								solicitudVO[0].setCreditoAutomotriz(aux);
								preguntasVO[2].setIdPregunta(3);
								preguntasVO[2].setVfPregunta(aux);
							}else {
								al.add("La longitud de tiene credito automotriz no es valida");
								error = true;
							}
						} else {
							al.add("Tiene es un campo requerido en credito automotriz");
							error = true;
						}
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null) {
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length() >= 0  && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length() <= 25) {
								preguntasVO[2].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim());
							} else {
								al.add("La longitud del numero de contrato no es valida");
								error = true;
							}
						}
					}
				}
			} catch(Exception e){
				logger.debug("Catch Automotriz , error: " + error);
				if(e instanceof java.lang.NullPointerException) {}
			}
			superArrayVO.setPreguntasVO(preguntasVO);
			
			/****************************************************** 
			 * BIO-EVIDENCIA *
			 ******************************************************/
			if(consulta.getPersonas().getPersona().get(0).getBioEvidencia() != null ) {
				BioEvidenciaVO bioEvidenciaVO = new BioEvidenciaVO();
				bioEvidenciaVO.setBioId( Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioId()) );
				bioEvidenciaVO.setBioMuestra( consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioMuestra() );
				bioEvidenciaVO.setBioTipo( Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioTipo()) );
				bioEvidenciaVO.setConsentimiento( consulta.getPersonas().getPersona().get(0).getBioEvidencia().getConsentimiento() );
				superArrayVO.setBioEvidenciaVO(bioEvidenciaVO);
			}
			 
			
		} catch (Exception eGen) {
			logger.error("ConvertidorFormatosHD::desentramaXML::e"
					+ eGen.toString());
			al.add("Error en la estructura del XML ");
			error=true;
			errorF = true;
		}
		}
		// An error report is built whenever at least one message was collected, whatever its
		// cause.
		if( error ) {
			ErrorXML errorXML = new ErrorXML();
			
			// When the XML was parsed, the report echoes the otorgante key, the folio and the
			// product that passed validation. Each one becomes an empty buffer when it was
			// rejected or absent.
			if (!errorF) {
				if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null )
					errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				else
					errorXML.setClaveOtorgante(new StringBuffer());
				
				if ( superArrayVO.getEncabezadoVO().getNumeroReferencia() != null )
					errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
				else
					errorXML.setFolioConsultaOtorgante(new StringBuffer());
					
				if(  superArrayVO.getEncabezadoVO().getTipoProducto() != null )
					errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
				else
					errorXML.setProductoRequerido(new StringBuffer());
			}
			
			else  superArrayVO.setErrorF(errorF);
			
			Errores ers = new Errores();
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			
			// Annotations on the report classes are registered before toXML so they shape the
			// output. The type allowlist above only limits reading, not writing.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			
			StringBuffer errXML = new StringBuffer();
			// toXML writes no prolog, so one is prepended. The declared ISO-8859-1 only labels the
			// text. The bytes are encoded wherever this buffer is written out.
			errXML
					.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
			errXML.append(xStream.toXML(errorXML));
			superArrayVO.setXmlError(errXML);
			
			// These flags are set only on failure. On success they are left as the VO holds them.
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			superArrayVO.setAl(al);
		}
			
		// The VO is returned even on failure, so the caller has to check the error flags.
		return superArrayVO;
	}

}
